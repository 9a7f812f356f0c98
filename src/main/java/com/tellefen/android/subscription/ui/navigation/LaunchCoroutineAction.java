/*
 * Zero-argument action that starts a coroutine in the captured scope to move the captured
 * PagerState: kind 0 launches ScrollPagerToSecondPage and any other kind launches
 * ScrollPagerToFirstPage.
 */
package com.tellefen.android.subscription.ui.navigation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import J7.Function0;

import base.Unit;

public final class LaunchCoroutineAction implements Function0 {
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final int kind;

    public LaunchCoroutineAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.pager.PagerState pagerState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override // J7.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With CoroutineStart.DEFAULT, launch returns at once, so invoke does not wait for
                // the pager to move; if the scope is already cancelled, the block is cancelled
                // before it runs.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollPagerToSecondPage(this.pagerState));
                break;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollPagerToFirstPage(this.pagerState));
                break;
        }
        return Unit.INSTANCE;
    }
}
