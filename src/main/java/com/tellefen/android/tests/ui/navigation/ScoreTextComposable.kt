@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.C_2
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.tests.models.TestAnalysisDetail
import composehelpers.g
import composehelpers.i

/** Score label (`score - penalty/totalMarks`). */
class ScoreTextComposable(
    val result: TestAnalysisDetail,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // With the low two change bits at 0b10 and the composer skipping, the previous output is
        // kept and the group is skipped.
        if ((changed and 0b11) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val performance = result.performance
            // The score minus the penalty is formatted, then reparsed as a Double, so it prints
            // with a decimal point: if it formats as "40" and totalMarks is 50, the label reads
            // "40.0/50".
            val text = "${ (formatDouble( performance.score().minus(performance.penalty()))).toDouble().toString()}" +
                    "/${performance.totalMarks()}"
            val style = (composer.consume(T3_2.b) as S3_2).i
            val fontWeight = C_2.I
            val color = (composer.consume(a0_2.a_5) as Z_2).g()
            // Material text call with the composer and change flags passed explicitly
            R3_2.b(
                text, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), color, 0L, null, fontWeight,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196656, 0, 65496,
            )
        }
    }
}
