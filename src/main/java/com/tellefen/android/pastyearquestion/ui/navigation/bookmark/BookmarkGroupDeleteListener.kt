/*
 * Deletes a bookmark group from a dialog: onClick launches DeleteGroupSuspendLambda in the
 * fragment's lifecycleScope and then closes the dialog.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import kotlinx.coroutines.launch

class BookmarkGroupDeleteListener(
    val fragment: BookmarkGroupsFragment,
    val group: PastYearQuestionBookmarkGroup
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // lifecycleScope ties the deletion to the fragment's lifecycle, so the work is cancelled
        // once that lifecycle is destroyed.
        fragment.lifecycleScope.launch(
            block = DeleteGroupSuspendLambda(group, fragment)
        )
        dialogInterface.dismiss()
    }
}
