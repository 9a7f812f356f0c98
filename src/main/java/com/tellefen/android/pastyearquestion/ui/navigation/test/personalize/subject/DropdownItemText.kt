/*
 * Passes one fixed option string to R3_2.b, with fixed literals for the other arguments; the z0_2
 * scope argument is never read.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function3
import composehelpers.s
import composehelpers.w

class DropdownItemText(
    val text: String
) : Function3<z0_2, j_2, Int, Unit> {
    override fun invoke(scope: z0_2, composer: j_2, changed: Int) {
        // Only bits 0 and 4 of changed are tested: a value of 16 hands the choice to s(), while 0,
        // 1 or 17 always emit the text.
        if ((changed and 0b10001) != 16 || !composer.s()) {
            R3_2.b(
                text,
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        } else {
            composer.w()
        }
    }
}
