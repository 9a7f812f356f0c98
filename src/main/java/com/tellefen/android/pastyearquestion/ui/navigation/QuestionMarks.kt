package com.tellefen.android.pastyearquestion.ui.navigation

import app.question.Question

/** A question's marks as the decompiled totals read them (`question.getMarks()`, the getter of [Question.marks]). */
fun Question.getMarks(): Double = marks
