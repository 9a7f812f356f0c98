/*
 * Holds the subject list's sticky header: SubjectStickyHeaderLambda, wrapped with key -1795376050,
 * calls Preview with 0 unless both its mask test and s() hold.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import com.tellefen.android.tools.ui.Preview
import composehelpers.s
import composehelpers.w
import composehelpers.a_2

object SubjectComposables {
    val stickyHeaderContent = androidx.compose.runtime.internal.a_2(-1795376050, false, SubjectStickyHeaderLambda)

    /** The subjects list's sticky header, under the name the tracking list builder (ProfileComposeLambda) reads. */
    val header get() = stickyHeaderContent

    internal object SubjectStickyHeaderLambda : Function3<c_2, j_2, Int, Unit> {
        override fun invoke(scope: c_2, composer: j_2, intValue: Int) {
            // The mask test holds for 16 or 48 but not for 17 or 0: bit 16 must be set and bit 1
            // clear.
            if ((intValue and 17) == 16 && composer.s()) composer.w() else Preview(0, composer)
        }
    }
}
