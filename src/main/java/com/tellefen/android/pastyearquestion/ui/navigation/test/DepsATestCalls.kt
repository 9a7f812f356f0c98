package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.auth.ui.navigation.profile.ProfileComposeLambda

/**
 * LazyRow whose content is the decompiled kind-switch list builder (ProfileComposeLambda, which
 * takes the LazyListScope as an untyped argument).
 */
@Composable
fun LazyRow(
    modifier: Modifier,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    content: ProfileComposeLambda,
) = androidx.compose.foundation.lazy.LazyRow(
    modifier = modifier,
    contentPadding = contentPadding,
    horizontalArrangement = horizontalArrangement,
) { content(this) }

/** The test screen's group tabs under the name the tab-selection code reads them. */
internal val com.tellefen.android.pastyearquestion.databinding.TestFragmentBinding.tabLayout: com.google.android.material.tabs.TabLayout
    get() = tabs

/**
 * One section of the test history: [TestsHistoryHeaderItem] (its title over a
 * row of the section's tests), keyed by the title's resource id.
 */
fun TestsHistoryFragment.addPagedItems(
    listScope: androidx.compose.foundation.lazy.LazyListScope,
    tests: androidx.paging.compose.LazyPagingItems<com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest>,
    titleRes: Int,
) {
    val header = TestsHistoryHeaderItem(titleRes, tests, this)
    listScope.item(key = titleRes) { header(this, androidx.compose.runtime.currentComposer, 0) }
}
