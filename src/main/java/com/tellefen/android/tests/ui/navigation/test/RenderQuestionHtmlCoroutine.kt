/*
 * Fills the fragment's web view with the question's HTML. It stores the question position in the
 * user state, builds the page around the view model's current answer, loads it and hides the
 * loading indicator.
 */
package com.tellefen.android.tests.ui.navigation.test

import android.view.View
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.tests.models.TestQuestion
import databinding.QuestionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.question.Question
import com.tellefen.android.pastyearquestion.ui.dialogs.getUserState

class RenderQuestionHtmlCoroutine(
    private val question: TestQuestion,
    private val fragment: QuestionFragment,
    private val binding: QuestionBinding,
    private val questionPosition: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        question.setUserState(Question.UserState.withPosition(question.getUserState(), questionPosition))
        val userAnswer = fragment.viewModel.userAnswer.value as String?
        val builder = QuestionHtmlBuilder(question, userAnswer)
        builder.showAddIcon = question.getFrom() == "pq"
        builder.showSubmitButton = false
        builder.showCorrectAnswer = false
        // A null webView skips both web view calls but still hides the indicator.
        fragment.webView?.template?.setBody(builder.build())
        // After cancellation the body stays set but is never loaded, and the loading indicator
        // stays visible.
        if (!scope.isActive) {
            return
        }

        fragment.webView?.loadTemplate()
        binding.loadingIndicator.visibility = View.GONE
    }

}
