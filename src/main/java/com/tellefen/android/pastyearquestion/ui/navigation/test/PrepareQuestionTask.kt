/*
 * Holds a question, its HTML builder and the theme flag, so that a coroutine launcher can later
 * run the fragment's page preparation.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import kotlinx.coroutines.CoroutineScope

/** Builds and shows [question]'s page on [fragment] ([prepare]) as a launchable block. */
class PrepareQuestionContinuation(
    private val builder: QuestionHtmlBuilder,
    private val fragment: QuestionFragment,
    private val isDarkTheme: Boolean,
    private val question: PastYearQuestion,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call runs prepare again with the launching scope, because this class stores no result
     * between calls.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.prepare(scope, builder, isDarkTheme, question)
}
