package composehelpers

import androidx.compose.foundation.pager.PagerState

/*
 * PagerState's members under the minified names the decompiled tab rows call them by (the pager
 * state is `androidx.compose.foundation.pager.b_2` there). Imported one by one by the files that
 * use them.
 */

/** PagerState.currentPage. */
fun PagerState.j(): Int = currentPage
