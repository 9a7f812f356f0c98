/*
 * Emits the prepare-test button label: the fragment's dialogLazy flag chooses between two text
 * ids, DeviceUtils.getString resolves the chosen one, and R3_2.b receives that string with the
 * remaining arguments mostly null, zero or false.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import utils.DeviceUtils
import composehelpers.s
import composehelpers.w

class PrepareTestButtonContent(

    val fragment: PrepareTestFragment,
) : Function3<z0_2, j_2, Int, Unit> {

    override fun invoke(
        buttonTextRow: z0_2,
        composer: j_2,
        l: Int,
    ) {
        // When l masked with 0x11 equals 16 and composer.s() returns true, only composer.w() runs
        // and no label is emitted.
        if ((l and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            // dialogLazy.value is cast straight to Boolean, so a non-Boolean value throws
            // ClassCastException; true picks the first id, false the second.
            R3_2.b(
                DeviceUtils.getString(if (fragment.dialogLazy.value as Boolean) 2131951665 else 2131951670, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
    }
}
