/*
 * Renders the saved-analysis limit message from a UiState whose data is a Pair with a TestKey as
 * its first element. The limit and used counts are read on each composition and inserted into a
 * fixed sentence. Missing data at any level shows as 0.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.S3_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState
import userdata.TestKey
import composehelpers.s
import composehelpers.w

class TestLimitMessageContent(
    private val state: State<*>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.s() returns true, only
        // composer.w() runs and no text is emitted; for example, changed = 6 gives 6 and 3 = 2.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = ((Modifier).fillMaxWidth(1f)).padding(androidx.compose.ui.unit.Dp(16f))
            val color = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body2
            // Null data, a null first element or a null limit all give 0. A value of an unexpected
            // type, or a null state value, throws on the cast.
            val maxLimit =
                (((state.value as UiState<*, *>).data as Pair<*, *>?)?.first as TestKey?)?.limit?.count ?: 0
            val freeTestLimit =
                (((state.value as UiState<*, *>).data as Pair<*, *>?)?.first as TestKey?)?.used?.count ?: 0
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "You can have maximum $maxLimit test analysis saved at a time according to your current plan and currently you have $freeTestLimit test analysis saved, so you need to make space by deleting some old tests analysis.", modifier = modifier, style = color) }
        }
    }
}
