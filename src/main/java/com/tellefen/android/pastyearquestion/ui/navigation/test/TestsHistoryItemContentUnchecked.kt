package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

/**
 * [TestsHistoryItemContent] as the tests history row builder (`NavigationLambda` kind 2) makes it:
 * the section's paged tests as it holds them, unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun TestsHistoryItemContent(items: LazyPagingItems<*>, fragment: TestsHistoryFragment, modifier: Modifier): TestsHistoryItemContent =
    TestsHistoryItemContent(items as LazyPagingItems<PastYearQuestionTest>, fragment, modifier)
