package com.tellefen.android.subscription.ui.navigation;

import com.tellefen.android.tools.ui.navigation.ScrollToFirstPage;

import kotlinx.coroutines.BuildersKt;

import J7.Function0;

import base.Unit;

/**
 * Click action that launches a pager scroll in the captured coroutine scope. Kind 0 scrolls to the
 * second page, and any other kind scrolls to the first.
 */
public final class LaunchCoroutineAction implements Function0 {
    public final androidx.compose.foundation.pager.b_2 pagerState;
    public final kotlinx.coroutines.internal.f_2 scope;
    public final int kind;

    public LaunchCoroutineAction(kotlinx.coroutines.internal.f_2 scope, androidx.compose.foundation.pager.b_2 pagerState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override // J7.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The scroll runs in a launched coroutine, so invoke returns before the pager
                // moves.
                BuildersKt.e(this.scope, null, null, new ScrollPagerToSecondPage(this.pagerState, null), 3);
                break;
            default:
                BuildersKt.e(this.scope, null, null, new ScrollToFirstPage(this.pagerState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
