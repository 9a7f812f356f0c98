/*
 * Copies a given user state onto a question, renders the question to HTML in the fragment's
 * current language and loads that page into the fragment's web view, then hides the progress bar;
 * it runs as a suspend lambda that receives the coroutine scope it checks.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import android.view.View
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.ui.navigation.test.setBody
import databinding.QuestionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PrepareQuestionSuspendLambda(
    private val fragment: TestAnalysisPreviewFragment.QuestionFragment,
    private val question: TestQuestion,
    private val binding: QuestionBinding,
    private val state: TestQuestion.UserState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // When the web view or its template is null, neither the question's state nor the page
        // body changes. The state copy takes the question's own index with every other field from
        // the passed state.
        fragment.webView?.template?.let { template ->
            question.userState = question.userState.copy(
                question.index,
                state.isRight,
                state.timeTaken,
                state.state,
                state.userEnteredInput,
                state.selectedIndex as MutableList<Int?>,
                state.marksObtained,
                state.negativeMarks
            )

            // Falls back to "en" while the language LiveData holds no value.
            val language = fragment.viewModel.language.value ?: "en"
            template.setBody(
                QuestionHtmlBuilder(question, language).apply {
                    showMarkIcon = false
                    // The add icon appears only when question.from equals "pq". The mark icon and
                    // submit button are always hidden here.
                    showAddIcon = question.from == "pq"
                    showSubmitButton = false
                }.build()
            )
        }

        // Only touch the views when the scope was not cancelled while building the page
        if (p1.isActive) {
            // This step runs whenever the scope is active, even if no template was set above, so
            // the progress bar is hidden in both cases.
            fragment.webView?.loadTemplate()
            binding.progressBar.visibility = View.GONE
        }
    }
}
