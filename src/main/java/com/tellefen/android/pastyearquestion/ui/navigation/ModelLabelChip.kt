/*
 * Draws a TestSeriesSection's title with a single R3_2.b call, using the modifier that p0_2.h
 * returns for 8f and 0f; the class is a Function3 that takes a scope, the composer and change
 * bits.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.R3_2
import com.tellefen.android.tests.models.TestSeriesSection
import composehelpers.a_2
import composehelpers.s
import composehelpers.w
import composehelpers.a

class ModelLabelChip(@JvmField val section: TestSeriesSection) :
    Function3<androidx.compose.foundation.layout.z0_2, androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(chipScope: androidx.compose.foundation.layout.z0_2, composer: androidx.compose.runtime.j_2, changed: Int) {
        // With changed = 16, 16 and 0x11 is 16, so if s() returns true only w() runs; changed = 17
        // gives 17, and the title is drawn.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(section.title, androidx.compose.foundation.layout.p0_2.h(androidx.compose.ui.h_2.a_2.a, 8f, 0.0f, 2), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
        }
    }
}
