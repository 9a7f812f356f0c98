/*
 * Composable lambda that draws the test's time2 value as text through R3_2.b, with a style read
 * from the composer and a padded modifier.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import composehelpers.a_2
import composehelpers.j
import composehelpers.s
import composehelpers.w
import composehelpers.y
import composehelpers.a

class ItemTitleText(
    val test: PastYearQuestionTest
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Only when the low two bits of changed equal 2 (for example, changed 6 gives 6 and 3 = 2)
        // and composer.s() is true does it take the w() branch instead of drawing.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // The text is whatever time2's toString produces.
            val time2 = test.time2.toString()
            val content = (composer.y(T3_2.b) as S3_2).j
            R3_2.b(
                time2,
                androidx.compose.foundation.layout.p0_2.j(androidx.compose.ui.h_2.a_2.a, 0.0f, 8f, 0.0f, 0.0f, 13),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, composer, 48, 0, 65532
            )
        }
    }
}
