/*
 * Supplies the content of one attempt's section row: the section count, a key lambda, a
 * content-type lambda and an item content lambda are all derived from
 * testSeries.structure.sections and handed to lazyRow.d together.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.lazy.C_2
import androidx.fragment.app.v_2
import androidx.navigation.i
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisLambdas
// The caller (the analysis list) hands on the analysed attempt.
import com.tellefen.android.tests.models.TestAnalysisDetail as TestInfo
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel

class TestAnalysisRowContent(
    @JvmField val testSeries: TestInfo,
    @JvmField val navController: i,
    @JvmField val fragmentActivity: v_2,
    @JvmField val uiState: TestAnalysisViewModel
) : (C_2) -> Unit {

    override fun invoke(lazyRow: C_2) {
        val seriesSections = testSeries.structure.sections
        val sectionKey = TestAnalysisLambdas(5)
        val size = seriesSections.size
        // The key lambda combines a TestAnalysisLambdas instance with the sections list; the
        // content type depends on the sections alone.
        val itemKey = SectionItemKey(sectionKey, seriesSections)
        val itemContentType = SectionItemContentType(seriesSections)
        // The field named uiState holds the TestAnalysisViewModel and is passed through to each
        // section item together with the attempt, navController and activity.
        val itemContent = SectionItemContent(seriesSections, navController, testSeries, fragmentActivity, uiState)
        lazyRow.d(size, itemKey, itemContentType, androidx.compose.runtime.internal.a_2(-1091073711, true, itemContent))
    }
}
