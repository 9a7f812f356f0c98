/*
 * Builds the HTML for a practice question from the state's question and language, with time, marks
 * and the add and mark icons hidden.
 */
package com.tellefen.android.practice.ui.navigation

import com.tellefen.android.design.html.QuestionHtmlBuilder

internal suspend fun PracticeTemplateHtmlContinuation(
    state: PracticeFragment.QuestionState
): String {
    val template = QuestionHtmlBuilder(state.question, language = state.language)
    with(template) {
        // The builder is stored on the state before build runs.
        state.template = this
        showTime = false
        showMarks = false
        showAddIcon = false
        showMarkIcon = false
    }
    return template.build()
}
