package com.tellefen.android.pastyearquestion.models

/** The questions of [groups] in group order, as one list: [flatten] called with the groups. */
fun flatten(groups: List<PastYearQuestionGroup>): ArrayList<PastYearQuestion> = groups.flatten()
