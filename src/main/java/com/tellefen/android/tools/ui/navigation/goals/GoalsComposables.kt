/*
 * Holds three composable lambdas, each created once through composableLambdaInstance with its own
 * fixed key. Two are item-scoped headers that show "Daily Goals" and "Update Goals" in the current
 * theme's h5 text style. The third is a hint line whose fixed text is passed to R3_2.b. Because
 * they are JvmField properties of an object, each lambda is a single instance reused wherever it
 * is referenced.
 */
package com.tellefen.android.tools.ui.navigation.goals

import androidx.compose.foundation.lazy.c_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w
import composehelpers.b

object GoalsComposables {
    @JvmField
    val dailyGoalsHeader = androidx.compose.runtime.internal.composableLambdaInstance(
        -1259105352,
        false,
        object : Function3<c_2, j_2, Int, Unit> {
            // The item scope parameter is accepted to fit the list-item signature but is not read.
            override fun invoke(item: c_2, composer: j_2, flags: Int) {
                if ((flags and 17) == 16 && composer.s()) {
                    composer.w()
                } else {
                    // The style is looked up from LocalTypography at composition time and cast to
                    // S3_2, so the header follows whatever typography is provided above it.
                    composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Daily Goals", style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).h5) }
                }
            }
        }
    )

    @JvmField
    val updateGoalsHeader = androidx.compose.runtime.internal.composableLambdaInstance(
        -1362560721,
        false,
        object : Function3<c_2, j_2, Int, Unit> {
            override fun invoke(item: c_2, composer: j_2, flags: Int) {
                if ((flags and 17) == 16 && composer.s()) {
                    composer.w()
                } else {
                    // Same layout as the daily header, differing only in its text and lambda key.
                    composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Update Goals", style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).h5) }
                }
            }
        }
    )

    @JvmField
    val goalRangeHint = androidx.compose.runtime.internal.composableLambdaInstance(
        1985609877,
        false,
        object : Function2<j_2, Int, Unit> {
            override fun invoke(composer: j_2, flags: Int) {
                if ((flags and 3) == 2 && composer.s()) {
                    composer.w()
                } else {
                    // The hint text is a literal rather than a resource, and it is passed with 6
                    // in the first trailing flag position where the goal label classes pass 0.
                    R3_2.b("Enter between 1 to 1,00,00,00", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
        }
    )
}
