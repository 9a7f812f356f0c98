/*
 * Composable content that emits the test's maxMarks, converted with toString, as text through
 * R3_2.b.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.R3_2
import com.tellefen.android.tests.models.TestStructure
import composehelpers.s
import composehelpers.w
import composehelpers.b

class TestTitleContent(
    val test: TestStructure,
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.j_2,
        changed: Int,
    ) {
        // For changed = 2 or 6 the composer.s() result decides whether to return; any other low
        // bits always emit.
        if ((changed and 3) == 2) {
            if (composer.s()) {
                composer.w()
                return
            }
        }

        // No label or unit is added to the number.
        val marksText = test.maxMarks.toString()

        R3_2.b(
            marksText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
        )
    }
}
