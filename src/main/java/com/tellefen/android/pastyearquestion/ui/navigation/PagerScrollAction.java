/*
 * Starts a coroutine that moves a PagerState to a captured page, using a coroutine object chosen
 * by id, and returns Unit without awaiting it. Ids 1 and 2 first compare the pager's current page
 * with the target and launch nothing when they match. Ids 0 and 3 always launch, and the default
 * branch always hands its coroutine on to t0_2.e.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import com.tellefen.android.pastyearquestion.ui.navigation.quiz.PagerScrollContinuation;
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.ScrollPagerToPageCoroutine;
import com.tellefen.android.tests.ui.navigation.AnalysisPagerScrollCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerScrollAction implements Function0 {
    public final int id;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final int page;
    public final kotlinx.coroutines.CoroutineScope scope;

    public PagerScrollAction(androidx.compose.foundation.pager.PagerState pagerState, int page, kotlinx.coroutines.CoroutineScope scope, int id) {
        this.id = id;
        this.pagerState = pagerState;
        this.page = page;
        this.scope = scope;
    }

    /**
     * Sets the same fields as the other constructor but takes the scope first; which constructor
     * is used makes no difference to invoke.
     */
    public PagerScrollAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.pager.PagerState pagerState, int page, int id) {
        this.id = id;
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        Unit unit = Unit.INSTANCE;
        int page = this.page;
        androidx.compose.foundation.pager.PagerState pagerState = this.pagerState;
        switch (this.id) {
            case 0:
                // Launching with EmptyCoroutineContext keeps the scope's own dispatcher and job,
                // and CoroutineStart.DEFAULT schedules the coroutine at once. If the scope is
                // already cancelled, the scroll never starts.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollToPageContinuation(pagerState, page));
                return unit;
            case 1: {
                androidx.compose.foundation.pager.PagerState pager = pagerState;
                // For example, current page 4 and target 4 skips the launch, while current page 2
                // and target 4 starts one scroll coroutine.
                if (pager.getCurrentPage() != page) {
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollToPageContinuation(pager, page));
                }
                return unit;
            }
            case 2: {
                androidx.compose.foundation.pager.PagerState pager = pagerState;
                if (pager.getCurrentPage() != page) {
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagerScrollContinuation(pager, page));
                }
                return unit;
            }
            case 3:
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollPagerToPageCoroutine(pagerState, page));
                return unit;
            default:
                // Passes the scope and an AnalysisPagerScrollCoroutine for the same pager and page
                // to t0_2.e, together with null, null and 3.
                kotlinx.coroutines.t0_2.e(scope, null, null, new AnalysisPagerScrollCoroutine(pagerState, page, null), 3);
                return unit;
        }
    }
}
