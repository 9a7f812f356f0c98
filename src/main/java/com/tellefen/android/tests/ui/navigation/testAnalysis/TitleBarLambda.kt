/*
 * Shows the "title" string from the fragment's arguments through R3_2.b.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w

internal class TitleBarLambda(private val fragment: TestAnalysisGroupFragment) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if (((changed and 3) != 2 || !composer.s())) {
            // requireArguments() throws if the fragment has no arguments, and !! throws
            // NullPointerException if "title" is missing or null.
            val title = fragment.requireArguments().getString("title")!!
            R3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070)
        } else {
            composer.w()
        }
    }
}
