package com.tellefen.android.pastyearquestion.ui.navigation

import app.question.Question

/** The question's subject, in the call form the personalise filter (FilterOrLayoutListener) reads it. */
fun Question.subject(): String = subject
