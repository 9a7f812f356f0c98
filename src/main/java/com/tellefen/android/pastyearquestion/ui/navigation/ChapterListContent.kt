package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.Composer as j_2
import app.navigation.SwitchingCallback

/**
 * Fills its parent with a lazy list, using 12 between items and padding built from the values 8
 * and 12.
 */
class ChapterListContent(
    private val moreFragment: ChapterFragment.MoreFragment,
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        // Nothing changed since the last composition: skip.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fill: FillElement = androidx.compose.ui.Modifier.fillMaxSize()
            val f = 12f
            val spacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((f).toFloat()))
            val f1 = 8f
            val padding = s0_2(f1, f, f1, f)
            composer.startReplaceGroup(-1908777844)
            val changed = composer.changed(moreFragment)
            var remembered = composer.rememberedValue()
            // The item content is rebuilt only when moreFragment changed or nothing was remembered
            // yet, so recompositions reuse the same callback.
            if (changed || remembered == androidx.compose.runtime.Composer.Empty) {
                remembered = SwitchingCallback(14, moreFragment)
                composer.updateRememberedValue(remembered)
            }
            val itemContent = remembered as Function1<*, *>
            composer.endReplaceGroup()
            b_2.a(fill, null, padding, false, spacing, null, null, false, itemContent, composer, 24966, 234)
        }
    }
}
