package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel

/*
 * The analysis list's row of section cards (TestAnalysisLazyItem, TestAnalysisRowContent): the
 * row, its items' keys and content types, and each section's card (TestAnalysisItemContent).
 */

/** The sections' row key: a section's key function over the sections (SectionItemKeyLambda). */
typealias SectionItemKey = SectionItemKeyLambda

/** The sections' row content type (every section the same; ItemContentTypeLambda). */
typealias SectionItemContentType = ItemContentTypeLambda

/** The analysed attempt's test (its sections and their questions). */
internal val TestAnalysisDetail.structure: TestStructure
    get() = test

/** items(count, key, contentType, itemContent) in its shrunk name. */
internal fun LazyListScope.d(count: Int, key: Any?, contentType: Any?, itemContent: Any) =
    composehelpers.LazyCalls.items(this, count, key, contentType, itemContent)

/**
 * The row of the analysed attempt's section cards, side by side, drawn in [composer]; its items
 * come from TestAnalysisRowContent.
 */
internal fun TestAnalysisOverview(
    testSeries: TestAnalysisDetail,
    navController: NavController,
    viewModel: TestAnalysisViewModel,
    fragmentManager: FragmentManager,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composehelpers.ComposerCalls.run(composer) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = TestAnalysisRowContent(testSeries, navController, fragmentManager, viewModel),
    )
}

/**
 * A section's card in the row (TestAnalysisItemContent: its figures, its group analyses, its
 * question map and questions); the question map opens in [fragmentManager].
 */
class SectionItemContent(
    private val sections: List<TestStructure.TestSection>,
    private val navController: NavController,
    private val testSeries: TestAnalysisDetail,
    private val fragmentManager: FragmentManager,
    private val uiState: TestAnalysisViewModel,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val card = TestAnalysisItemContent(
            sections, navController as NavHostController, testSeries, fragmentManager, uiState
        )
        composehelpers.ComposerCalls.run(composer) { card(itemScope, index) }
    }
}
