/*
 * Wraps a dialog, a bookmark group and a question into a no-argument callback that toggles the
 * question's membership in that group when invoked.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

class AddOrRemoveQuestionAction(
    private val dialog: AddQuestionToBookmarkGroupDialog,
    private val group: PastYearQuestionBookmarkGroup,
    private val question: PastYearQuestion?
) : () -> Unit {
    override fun invoke() {
        val _this = dialog
        // The question must be set by the time this runs, because the non-null assertion throws on
        // a null question before the dialog is reached.
        _this.addOrRemoveQuestionFromGroup(
            group = group,
            question = question!!,
        )
    }
}
