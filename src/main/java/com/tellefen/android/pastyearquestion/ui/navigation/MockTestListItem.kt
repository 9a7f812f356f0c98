/*
 * List counterpart of MockTestGridItem, taking a c_2 scope where the grid version takes t_2. It
 * picks the TestInfo at index from items and hands it, along with the current seriesInfo map, to
 * the fragment's MockTestsScreen. The only other difference is the group key passed to composer.L.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.lazy.c_2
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

class MockTestListItem(
    private val items: List<*>,
    private val fragment: SubjectsAndPapersFragment.MockTestsFragment,
    private val seriesInfo: u1_2<*>,
) : (c_2, Int, j_2, Int) -> Unit {
    override fun invoke(
        scope: c_2,
        index: Int,
        composer: j_2,
        flags: Int,
    ) {
        val dirty = if ((flags and 6) == 0) {
            flags or if (composer.K(scope)) 4 else 2
        } else {
            flags
        }
        // Index bits are added only when 0x30 is clear in the incoming flags: 32 if
        // composer.h(index) is true, otherwise 16.
        val dirtyWithIndex = if ((flags and 0x30) == 0) {
            dirty or if (composer.h(index)) 32 else 16
        } else {
            dirty
        }
        // Rendering is skipped only for masked value 0x92, meaning bit 1, bit 4 and bit 7 are set
        // and bit 0 is clear, e.g. flags 0x80 with both checks false.
        if ((dirtyWithIndex and 0x93) == 146 && composer.s()) {
            composer.w()
        } else {
            val testInfo = items[index] as TestInfo
            composer.L(433984755)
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
