package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment
import com.tellefen.android.tests.models.TestAnalysisSummary

/**
 * [MultiActionCallback] in the kind form the tests history's menu (HistoryControls) calls it:
 * kind 2 is [DeleteTestCallback], the test deleted and the menu closed.
 */
fun MultiActionCallback(
    fragment: TestsHistoryFragment,
    pagingItems: LazyPagingItems<*>,
    test: TestAnalysisSummary,
    menuShown: MutableState<Boolean>,
    kind: Int,
): () -> Unit = when (kind) {
    2 -> DeleteTestCallback(fragment, pagingItems, test, menuShown)
    else -> throw IllegalArgumentException("No menu callback of kind $kind")
}

/** [BookmarkTextContent] under the name the tests history's card calls it (kind 1: a test's date). */
fun BookmarkContentLambda(kind: Int, payload: Any?): BookmarkTextContent = BookmarkTextContent(kind, payload)
