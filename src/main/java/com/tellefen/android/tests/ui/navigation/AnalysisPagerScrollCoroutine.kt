package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The scroll a test-series tab starts when it is tapped (PagerScrollAction's default kind): the
 * pager slides to the tab's [page]. Built the way the decompiled actions build their coroutine
 * blocks, with the completion they pass (null: the block is started by `launch`).
 */
class AnalysisPagerScrollCoroutine(
    private val pagerState: PagerState,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
