package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.pager.PagerState
import com.tellefen.android.tools.ui.navigation.scrollToFirstPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The task groups' fixed first tab's click (kind 1): turns [pagerState] back to its first page, in
 * [scope].
 */
class ToolsKoinComponent(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> scope.launch { scrollToFirstPage(pagerState) }
            else -> throw IllegalArgumentException("No tools action of kind $kind")
        }
    }
}
