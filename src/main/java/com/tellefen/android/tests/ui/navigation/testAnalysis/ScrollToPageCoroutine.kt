package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.pager.U_2
import kotlinx.coroutines.E_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ScrollToPageCoroutine(private val pager: U_2, private val index: Int) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        // Jumps to the page without animation; returns once the pager is there.
        pager.scrollToPage(index)
    }
}
