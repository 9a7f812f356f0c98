/*
 * Shows "Total questions:" followed by summary.count in body2 style, padded 8 dp from the top.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup

class TotalQuestionsText(val summary: PastYearQuestionBookmarkGroup) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, p1: Int) {
        // The Text is emitted unless the low two bits of p1 equal 2 and the composer is skipping;
        // in that case skipToGroupEnd keeps the group's earlier content in place.
        if (p1 and 0x3 != 0x2 || !composer.skipping) {
            composehelpers.ComposerCalls.run(composer) { Text(
                text = "Total questions: ${summary.count}",
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                style = MaterialTheme.typography.body2
            ) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
