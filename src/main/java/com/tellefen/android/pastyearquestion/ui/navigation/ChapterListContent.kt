/*
 * Composable body, run with a composer and change flags, that lays out a full-size LazyColumn
 * whose items come from a SwitchingCallback built around the given MoreFragment. The callback is
 * kept in the composer's remembered slot and rebuilt only when the fragment instance changes, so
 * later recompositions hand LazyColumn the same item lambda.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.j_2
import app.navigation.SwitchingCallback

class ChapterListContent(
    private val moreFragment: ChapterFragment.MoreFragment,
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        // Nothing changed since the last composition: skip.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fill: Modifier = Modifier.fillMaxSize()
            val f = 12f
            val spacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((f).toFloat()))
            val f1 = 8f
            // Start and end get 8 dp and top and bottom get 12 dp, the same 12 dp used as the gap
            // between items.
            val padding = androidx.compose.foundation.layout.PaddingValues(f1.dp, f.dp, f1.dp, f.dp)
            composer.startReplaceGroup(-1908777844)
            val changed = composer.changed(moreFragment)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, as on the first composition.
            if (changed || remembered == androidx.compose.runtime.Composer.Empty) {
                remembered = SwitchingCallback(14, moreFragment)
                composer.updateRememberedValue(remembered)
            }
            val itemContent = remembered as Function1<*, *>
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.LazyColumn(modifier = fill, contentPadding = padding, verticalArrangement = spacing, content = itemContent as LazyListScope.() -> Unit) }
        }
    }
}
