/*
 * Decides whether the shown question may still be attempted and updates the screen to match.
 * invoke gets a restriction message from RestrictionMessageCoroutine on the Default dispatcher. It
 * stores the message in the fragment's stateHolder, then fills the restriction text view from that
 * holder and hides the view when the message is null.
 */
package com.tellefen.android.tests.ui.navigation.test

import android.view.View
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.models.getQuestions
import databinding.QuestionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

class PrepareQuestionCoroutine(
    private val fragment: QuestionFragment,
    private val binding: QuestionBinding,
    private val test: TestStructure,
    private val question: TestQuestion
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val restrictionMessage = withContext(Dispatchers.Default) {
            RestrictionMessageCoroutine(test, question, fragment).compute()
        }

        fragment.stateHolder.value = restrictionMessage
        binding.restrictionMessageText.text = fragment.stateHolder.value
        binding.restrictionMessageText.visibility = if (fragment.stateHolder.value == null) View.GONE else View.VISIBLE

    }

    class RestrictionMessageCoroutine(
        private val test: TestStructure,
        private val question: TestQuestion,
        private val fragment: QuestionFragment,
    ) {

        fun compute(): String? {
            val totalAttempt = fragment.viewModel.getTestProgress().getAnswers()
            val hasAttemptsRemaining = test.hasAttemptsRemaining(question, totalAttempt)
            if (!hasAttemptsRemaining) {
                val sectionAndLimit = test.findSectionForQuestion(question)
                // No message is returned if the question belongs to no section, even when
                // test.hasAttemptsRemaining is false.
                if (null != sectionAndLimit) {
                    val (section, limit) = sectionAndLimit
                    // Indices are shown one-based and the end is capped at the section's question
                    // count; e.g. a limit of 0 to 19 with max 5 in a 15-question section reads "5
                    // questions ... from 1 to 15".
                    return "You can't attempt this question! You can only attempt ${limit.getMaxAttempts()} question" +
                            "${if (limit.getMaxAttempts() > 1) "s" else ""} of ${section.getName()} section from " +
                            "${limit.getStartIndex() + 1} to ${min(limit.getEndIndex() + 1, section.getQuestions().lastIndex + 1)}"

                }
            }

            return null
        }
    }

}
