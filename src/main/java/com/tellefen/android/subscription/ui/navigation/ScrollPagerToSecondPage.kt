/*
 * A suspend block handed to launch that animates the given pager to index 1, the gift cards tab.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollPagerToSecondPage(private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(1)
    }
}
