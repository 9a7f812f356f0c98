/*
 * Draws one paper group's name as a full-width grid header, styled with h6 from the typography
 * read out of the composition; the group's paper list is not used.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import exam.content.Paper

class GroupHeaderItem(val entry: Map.Entry<String, List<Paper>>) : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // Runs the body unless the masked change bits equal 16 and the composer is skipping, in
        // which case it skips to the group end.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = entry.key, modifier = (Modifier).fillMaxWidth(1f), style = (composehelpers.ComposerCalls.consume(composer, composehelpers.ComposerCalls.LocalTypography) as S3_2).h6) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
