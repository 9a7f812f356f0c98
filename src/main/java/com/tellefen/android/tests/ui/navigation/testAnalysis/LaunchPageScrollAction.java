/*
 * Callback that, when invoked, hands the stored scope and a new ScrollToPageCoroutine for the
 * stored pager state and page to t0_2.e, then returns y_2.a. The same page is used on every
 * invocation.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis;

import kotlinx.coroutines.t0_2;
import z7.y_2;

public final class LaunchPageScrollAction implements J7.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final int page;

    public LaunchPageScrollAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.pager.PagerState pagerState, int page) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        t0_2.e(this.scope, null, null, new ScrollToPageCoroutine(this.pagerState, this.page, null), 3);
        return y_2.a;
    }
}
