package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import app.question.Question
import com.tellefen.android.core.extensions.toSlug as slugTitle

/** A question's outcome in a finished test, as the analysis chips show it. */
class QuestionResult(val index: Int, val isCorrect: Boolean)

/** The outcome the test left in the question's user state: its 0-based position and whether it was right. */
val Question.result: QuestionResult
    get() = QuestionResult(userState.position, isAttempted && userState.isRight)

/** A group title from a subject or chapter key, as `String.toSlug` writes it. */
internal fun toSlug(key: String): String = key.slugTitle()
