package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.pager.U_2

/**
 * Passes index through unchanged; no range check is done here.
 */
suspend fun ScrollToPageCoroutine(pagerState: U_2, index: Int) {
    pagerState.scrollToPage(index)
}
