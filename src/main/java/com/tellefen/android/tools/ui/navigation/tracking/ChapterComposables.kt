/*
 * Holds the chapter list's sticky header as a wrapped composable lambda whose body,
 * ChapterStickyHeaderLambda, calls Preview with 0 unless both its mask test and s() hold.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import com.tellefen.android.tools.ui.Preview
import composehelpers.s
import composehelpers.w
import composehelpers.a_2

object ChapterComposables {
    val stickyHeaderContent = androidx.compose.runtime.internal.a_2(-2039365312, false, ChapterStickyHeaderLambda)

    internal object ChapterStickyHeaderLambda : Function3<c_2, j_2, Int, Unit> {
        override fun invoke(scope: c_2, composer: j_2, intValue: Int) {
            // The mask test holds for 16 or 18 but not for 17, because bit 1 must be clear.
            if ((intValue and 17) == 16 && composer.s()) composer.w() else Preview(0, composer)
        }
    }
}
