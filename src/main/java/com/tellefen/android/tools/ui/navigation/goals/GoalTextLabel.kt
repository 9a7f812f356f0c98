/*
 * Shows the fixed text given at construction by passing it as the first argument to R3_2.b; apart
 * from the composer, all other arguments are constant literals. When the low two flag bits equal 2
 * and composer.s() holds, composer.w() is called instead.
 */
package com.tellefen.android.tools.ui.navigation.goals

import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w
import composehelpers.b

class GoalTextLabel(val text: String) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, flags: Int) {
        if ((flags and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(
                text,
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
                131070
            )
        }
    }
}
