package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.material.O_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import composehelpers.s
import composehelpers.w

internal class ScaffoldContentLambda(
    private val pagerState: androidx.compose.foundation.pager.b_2,
    private val fragment: TestAnalysisGroupFragment,
    private val resultState: q0_2,
    private val scope: kotlinx.coroutines.internal.f_2
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if (((changed and 3) != 2 || !composer.s())) {
            // All four constructor values pass unchanged to PagerContentLambda, so a new
            // pagerState or scope reaches the tabs and scroll actions.
            O_2.a(null, androidx.compose.ui.graphics.U_2.a, 0L, null, 2.5f,
                androidx.compose.runtime.internal.b_2.c(-1946496791, PagerContentLambda(pagerState, fragment, resultState, scope), composer),
                composer, 1769520, 29)
        } else {
            composer.w()
        }
    }
}
