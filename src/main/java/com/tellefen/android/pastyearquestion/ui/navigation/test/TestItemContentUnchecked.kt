package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.tests.models.TestAnalysisSummary

/**
 * [TestItemContent] as the kind-switch list builder (ProfileComposeLambda case 4) makes it: the
 * mock tests' paged items as it holds them, unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun TestItemContent(items: LazyPagingItems<*>, historyFragment: TestsHistoryFragment, modifier: Modifier): TestItemContent =
    TestItemContent(items as LazyPagingItems<TestAnalysisSummary>, historyFragment, modifier)
