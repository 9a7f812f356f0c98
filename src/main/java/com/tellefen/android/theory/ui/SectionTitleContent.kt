package com.tellefen.android.theory.ui

import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import composehelpers.s
import composehelpers.w

/** Composable content that shows the text held by [titleState]. */
class SectionTitleContent(val titleState: u1_2<String>) : (j_2, Int) -> Unit {

    /**
     * When the low two bits of changed equal 2 (changed = 2 gives 2 and 3 = 2) and composer.s() is
     * true, only composer.w() runs and no text is emitted.
     */
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = titleState.value, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).caption) }
        }
    }
}
