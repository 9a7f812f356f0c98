package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

// Type 0 supplies the chapter id from the arguments; any other type reloads the chapter's questions.
class ChapterBookmarkSupplier(
        private val fragment: ChapterBookmarkQuestionsFragment,
        private val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            // Falls back to an empty id when there are no arguments or no "id" entry.
            0 -> fragment.arguments?.getString("id") ?: ""
            else -> {
                // Reading chapterId here runs type 0 if it has not been resolved yet.
                fragment.viewModel.questions.launchLoad(
                        fragment.viewModel.viewModelScope,
                        bundleOf(kotlin.Pair("id", fragment.chapterId))
                )
                Unit
            }
        }
    }
}
