package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.pager.U_2

/**
 * Passes index through unchanged; no range check is done here.
 */
suspend fun ScrollToPageCoroutine(pagerState: U_2, index: Int) {
    pagerState.scrollToPage(index)
}

/**
 * The coroutine object SubjectLaunchAction (Java) launches for kind 0: built with the decompiled
 * coroutine's completion last (null for a fresh launch), it runs [ScrollToPageCoroutine] for the
 * kept pager and page when the scope starts it.
 */
class ScrollToPageCoroutine(
    private val pagerState: U_2,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.E_2) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.E_2) {
        ScrollToPageCoroutine(pagerState, index)
    }
}
