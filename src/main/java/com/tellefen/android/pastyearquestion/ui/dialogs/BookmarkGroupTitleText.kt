/*
 * Composable lambda that shows a bookmark group's title as a formatted string built from the
 * group's name and count.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import composehelpers.ComposerCalls
import composehelpers.name

class BookmarkGroupTitleText(
    private val group: PastYearQuestionBookmarkGroup
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless the low two bits of changed equal 2 and the composer is skipping, in
        // which case the previous text is kept.
        if (changed and 0x3 != 2 || !composer.skipping) {
            ComposerCalls.run(composer) {
            // The format resource receives the name and then the count, so the placeholders in the
            // string must expect them in that order.
            Text(
                text = stringResource(
                    R.string.text_bookmarked_question_group_name_x_count_x,
                    group.name,
                    group.count,
                ),
            )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
