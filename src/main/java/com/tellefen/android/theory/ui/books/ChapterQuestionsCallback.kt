/*
 * Handles two kinds of callback value, chosen by kind. With kind 0 the value must be a UiState:
 * once it is ready, the quick actions are shown and questionsLiveData gets the question whose id
 * matches the "id" argument, or null if none matches. With any other kind the value must be a
 * Date. It becomes the session's lastAttempted, and the state is saved without starting the sync
 * worker.
 */
package com.tellefen.android.theory.ui.books

import android.view.View
import com.tellefen.android.core.ui.UiState
import utils.isReady
import java.util.Date

class ChapterQuestionsCallback(
    val fragment: BookChapterQuestionsFragment,
    val kind: Int
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The unchecked cast throws ClassCastException if a kind-0 caller passes anything
                // but a UiState.
                val cc = (value as UiState<*, *>)
                if (cc.isReady()) {
                    with (fragment) {
                        binding?.quickActions?.visibility = View.VISIBLE
                        questionsLiveData.value =
                            getQuestions().firstOrNull { it.questionId == requireArguments().getString("id") }
                    }
                }
            }
            else -> {
                val bookmarkTime = (value as Date)
                with (fragment) {
                    listViewModel.session.lastAttempted = bookmarkTime
                    listViewModel.saveState(false) { }
                }
            }
        }
    }
}
