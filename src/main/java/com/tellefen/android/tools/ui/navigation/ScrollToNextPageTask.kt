package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * [scrollToNextPage] as the coroutine body a tab's click launches (ChapterTaskAction kind 2): it
 * scrolls [pagerState] on from [index]. The continuation argument is the decompiled callers' form
 * and is not used.
 */
class ScrollToNextPage(
    private val pagerState: PagerState,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToNextPage(pagerState, index)
}
