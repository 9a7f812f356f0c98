/*
 * Composes one lazy-list row. It reads the bookmarked question at the given index from the paging
 * items and, when that is non-null, draws it with the fragment's QuestionItem. The call passes the
 * item modifier from LazyItemModifiers, the whole paging list and the question.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import modifiers.LazyItemModifiers

class QuestionItemContent(
    val questions: LazyPagingItems<BookmarkedQuestion>,
    val fragment: BookmarkGroupsFragment.SingleGroupFragment
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val bookmarkedQuestion = questions[index]
        // A null entry, such as a placeholder that has not loaded yet, draws nothing for that row.
        if (bookmarkedQuestion != null) {
            fragment.QuestionItem(
                LazyItemModifiers.itemModifier(scope, Modifier),
                questions,
                bookmarkedQuestion
            )
        }
    }
}
