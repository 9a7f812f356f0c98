/*
 * Reacts to a question being chosen. It shows the progress bar, or hides it again and stops if the
 * question is null. Otherwise it selects the question in the session and enables previous and next
 * by whether neighbouring questions exist. It then clears the web views and hides the progress
 * bar.
 */
package com.tellefen.android.theory.ui.books

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.theory.models.BookQuestion
import kotlinx.coroutines.launch

class QuestionListLoadedCallback(
    val fragment: BookChapterQuestionsFragment,
    val forceRefresh: Boolean,
): (BookQuestion?) -> Unit {
    override fun invoke(value: BookQuestion?) {
        with (fragment) {
            binding?.progress?.visibility = View.VISIBLE
            value ?: run {
                binding?.progress?.visibility = View.GONE
                return
            }
            listViewModel.session.book.selectQuestion(value.questionId)
            binding?.apply {
                // Neighbours are found from the position of the question in questionsLiveData, not
                // the argument. A missing position counts as 0, so index -1 gives null and
                // previous is disabled.
                previousButton.isEnabled = getQuestions().getOrNull(
                    ((questionsLiveData.value as BookQuestion?)?.userState?.position ?: 0) - 1
                ) != null
                nextButton.isEnabled = getQuestions().getOrNull(
                    ((questionsLiveData.value as BookQuestion?)?.userState?.position ?: 0) + 1
                ) != null
            }

            clearWebViews()

            // Runs in the view lifecycle scope, so this step is tied to the fragment's view.
            viewLifecycleOwner.lifecycleScope.launch {
                binding?.progress?.visibility = View.GONE
            }
        }
    }
}
