/*
 * Moves a pager to a stored page on demand by handing a coroutine to t0_2.e in the stored scope.
 * kind, taken from the last constructor argument, picks the continuation: 0 builds a
 * ScrollToPageCoroutine, and any other value builds an AnimateScrollToPageContinuation, both from
 * the same PagerState and page. invoke reads every field into a local first and returns
 * Unit.INSTANCE on either path.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject;

import com.tellefen.android.tests.ui.navigation.AnimateScrollToPageContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.t0_2;

public final class SubjectLaunchAction implements Function0 {
	// selects between a plain and an animated page scroll
	public final int kind;
	public final androidx.compose.foundation.pager.PagerState pagerState;
	public final int page;
	public final kotlinx.coroutines.CoroutineScope scope;

	/**
	 * The page comes third and the kind fourth, so new SubjectLaunchAction(scope, state, 2, 1)
	 * asks for an animated move to page 2.
	 */
	public SubjectLaunchAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.pager.PagerState pagerState, int i, int i2) {
		this.kind = i2;
		this.scope = scope;
		this.pagerState = pagerState;
		this.page = i;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		int page = this.page;
		androidx.compose.foundation.pager.PagerState pagerState = this.pagerState;
		kotlinx.coroutines.CoroutineScope scope = this.scope;
		switch (kind) {
			case 0:
				ScrollToPageCoroutine scrollToPageContinuation = new ScrollToPageCoroutine(pagerState, page, null);
				t0_2.e(scope, null, null, scrollToPageContinuation, 3);
				return Unit.INSTANCE;
			default:
				AnimateScrollToPageContinuation animateScrollToPageContinuation = new AnimateScrollToPageContinuation(pagerState, page, null);
				t0_2.e(scope, null, null, animateScrollToPageContinuation, 3);
				return Unit.INSTANCE;
		}
	}
}
