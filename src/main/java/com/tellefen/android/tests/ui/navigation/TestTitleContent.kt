package com.tellefen.android.tests.ui.navigation

import com.tellefen.android.tests.models.TestStructure
import composehelpers.s
import composehelpers.w

/**
 * Shows test.totalMarks as plain text.
 */
class TestTitleContent(
    val test: TestStructure,
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.j_2,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and composer.s() is true, no text is emitted.
        if ((changed and 3) == 2) {
            if (composer.s()) {
                composer.w()
                return
            }
        }

        val marksText = test.maxMarks.toString()

        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = marksText) }
    }
}
