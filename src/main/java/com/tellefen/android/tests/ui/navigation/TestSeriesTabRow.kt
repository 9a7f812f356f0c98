package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.s3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.tests.models.TestSeriesSection

/**
 * Draws the full-width tab row for sections, with pagerState.j() as the selected index.
 */
class TestSeriesTabRow(
    val pagerState: androidx.compose.foundation.pager.b_2,
    val sections: List<TestSeriesSection>,
    val scope: kotlinx.coroutines.internal.f_2
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.s()) {
            val fillMaxWidth = androidx.compose.foundation.layout.B0_2.d(androidx.compose.ui.h_2.a_2.a, 1f)
            s3_2.a(
                pagerState.j(),
                fillMaxWidth,
                0L,
                0L,
                0f,
                androidx.compose.runtime.internal.b_2.c(-120382160, TabIndicatorContent(pagerState), composer),
                null,
                androidx.compose.runtime.internal.b_2.c(-510406864, TabRowContent(pagerState, sections, scope), composer),
                composer,
                12804144,
                76
            )
        } else {
            composer.w()
        }
    }
}
