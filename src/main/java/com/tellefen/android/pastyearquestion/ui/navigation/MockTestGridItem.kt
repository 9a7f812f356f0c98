/*
 * Grid item body for one position: it takes the TestInfo at index from items and passes it, along
 * with seriesInfo.value cast to a map, to the fragment's MockTestsScreen. seriesInfo is read on
 * every run that does not take the composer.w() branch, so the item receives whatever map the
 * state holds at that moment.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.lazy.grid.t_2
import androidx.compose.runtime.j_2
import composehelpers.D
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.h
import composehelpers.s
import composehelpers.w
import composehelpers.a
import androidx.compose.runtime.u1_2
import androidx.compose.ui.h_2
import com.tellefen.android.tests.models.TestInfo

class MockTestGridItem(
    private val items: List<*>,
    private val fragment: SubjectsAndPapersFragment.MockTestsFragment,
    private val seriesInfo: u1_2<*>,
) : (t_2, Int, j_2, Int) -> Unit {
    override fun invoke(
        scope: t_2,
        index: Int,
        composer: j_2,
        flags: Int,
    ) {
        // When bits 1 and 2 of flags are clear they are filled in: 4 if composer.K(scope) is true,
        // otherwise 2.
        val dirty = if ((flags and 6) == 0) {
            flags or if (composer.K(scope)) 4 else 2
        } else {
            flags
        }
        val dirtyWithIndex = if ((flags and 0x30) == 0) {
            dirty or if (composer.h(index)) 32 else 16
        } else {
            dirty
        }
        // Example: flags 0x80, K false gives 0x82, h false gives 0x92, which is 146, so
        // composer.w() runs when composer.s() is true. A 4 or 32 bit instead leaves the match and
        // renders the item.
        if ((dirtyWithIndex and 0x93) == 146 && composer.s()) {
            composer.w()
        } else {
            val testInfo = items[index] as TestInfo
            composer.L(429824307)
            fragment.MockTestsScreen(
                B0_2.d(h_2.a_2.a, 1.0f),
                testInfo,
                seriesInfo.value as Map<*, *>,
                composer,
                70,
            )
            composer.D()
        }
    }
}
