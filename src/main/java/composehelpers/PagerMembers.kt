package composehelpers

import androidx.compose.foundation.pager.PagerState

/*
 * PagerState's members under the minified names the decompiled tab rows call them by
 * (`pager.j()` = the page shown), imported one by one by the files that use them.
 */

/** PagerState.currentPage. */
fun PagerState.j(): Int = currentPage
