package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.pager.U_2
import kotlinx.coroutines.E_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ScrollToPageCoroutine(private val pager: U_2, private val index: Int) : suspend (E_2) -> Unit {
    /**
     * The form LaunchPageScrollAction (Java) builds it in: the decompiled coroutine's completion
     * comes last and is null for a fresh launch, so only the pager and the page are kept.
     */
    constructor(pager: U_2, index: Int, completion: kotlin.coroutines.Continuation<*>?) : this(pager, index)

    override suspend fun invoke(scope: E_2) {
        // Jumps to the page without animation; returns once the pager is there.
        pager.scrollToPage(index)
    }
}
