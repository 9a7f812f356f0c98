/*
 * A suspend block handed to launch that animates the given pager to its first page, index 0.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollPagerToFirstPage(private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(0)
    }
}
