package com.tellefen.android.pastyearquestion.models

/**
 * The report type picked in the report-question dialog, under the name its submit action reads
 * (the dialog's state holds a [ReportType]).
 */
typealias QuestionWithVoteType = ReportType
