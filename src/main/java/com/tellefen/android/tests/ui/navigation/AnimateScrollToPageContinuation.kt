package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.pager.U_2
import kotlinx.coroutines.E_2

/**
 * Keeps pagerState and index from construction; another target page needs a new instance.
 */
class AnimateScrollToPageContinuation(
    private val pagerState: U_2,
    private val index: Int
) : suspend (E_2) -> Unit {
    /** The form SubjectLaunchAction (Java) builds it in: the decompiled coroutine's completion last, null for a fresh launch. */
    constructor(pagerState: U_2, index: Int, completion: kotlin.coroutines.Continuation<*>?) : this(pagerState, index)

    override suspend fun invoke(scope: E_2) {
        (pagerState).animateScrollToPage(index)
    }
}
