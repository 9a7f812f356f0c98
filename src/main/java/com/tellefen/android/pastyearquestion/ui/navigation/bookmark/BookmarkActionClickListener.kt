/*
 * Starts deleteQuestion's block for one bookmarked question in the held scope when a dialog button
 * is pressed, then closes the dialog.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.w_2
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import kotlinx.coroutines.launch

class BookmarkActionClickListener(
    val scope: w_2,
    val question: BookmarkedQuestion,
    val pagingItems: LazyPagingItems<BookmarkedQuestion>,
    val context: Context
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // Launch returns at once, so the dismissal never waits for the block, and which is
        // ignored, so any button wired to this listener starts it.
        scope.launch(
            block = deleteQuestion(question, pagingItems, context)
        )
        dialogInterface.dismiss()
    }
}
