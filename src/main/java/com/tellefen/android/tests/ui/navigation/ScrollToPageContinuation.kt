/*
 * A suspending function object that calls scrollToPage(index) on pager and never uses its E_2
 * scope argument.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.pager.U_2
import kotlinx.coroutines.E_2

class ScrollToPageContinuation(
    private val pager: U_2,
    private val index: Int
) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        (pager).scrollToPage(index)
    }
}
