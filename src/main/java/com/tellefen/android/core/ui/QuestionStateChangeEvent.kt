/*
 * Event that carries the Question whose state changed, as one value.
 */
package com.tellefen.android.core.ui

import app.question.Question

data class QuestionStateChangeEvent(val question: Question)
