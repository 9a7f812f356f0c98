/*
 * Renders the string held in titleState through R3_2.b; SubjectItemContent hands its derived
 * description state to this class.
 */
package com.tellefen.android.theory.ui

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import composehelpers.s
import composehelpers.w
import composehelpers.b
import composehelpers.l
import composehelpers.y

/** Composable content that shows the text held by [titleState]. */
class SectionTitleContent(val titleState: u1_2<String>) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and composer.s() is
        // true; changed 0 always renders.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(titleState.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).l, composer, 0, 0, 65534)
        }
    }
}
