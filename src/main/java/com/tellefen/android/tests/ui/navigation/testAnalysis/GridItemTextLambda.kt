package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import composehelpers.a_2
import composehelpers.f
import composehelpers.s
import composehelpers.w
import composehelpers.y

internal class GridItemTextLambda(private val tab: TestAnalysisGroupFragment.GroupViewModel.Group) : Function3<androidx.compose.foundation.lazy.grid.t_2, j_2, Int, Unit> {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.grid.t_2, composer: j_2, changed: Int) {
        // changed and 17 equal to 16 with s() true runs only composer.w().
        if (((changed and 17) == 16 && composer.s())) {
            composer.w()
        } else {
            // The text comes from tab.childTitleRes and fills the full width; the style cast to
            // S3_2 throws on another type.
            val text = s6.b_2.U(tab.childTitleRes, composer)
            val modifier = B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f)
            R3_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).f, composer, 48, 0, 65532)
        }
    }
}
