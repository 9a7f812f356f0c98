/*
 * Animates the given pager to page index when run as a suspend function object inside a coroutine.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollPagerToPageCoroutine(val pager:PagerState,val index: Int):
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pager.animateScrollToPage(index)
    }
}
