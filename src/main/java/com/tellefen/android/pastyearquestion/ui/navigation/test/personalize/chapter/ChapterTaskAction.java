/*
 * Bundles three click actions behind one Function0, and each constructor fixes which one runs.
 * Kind 0 stores index in a MutableIntState and hides a dialog. Kind 1 stores index in the view
 * model's groupMode and hides the dialog. Kind 2 builds a ScrollToNextPage from a PagerState and
 * index and passes it, with the coroutine scope, to t0_2.e. Because target and state are typed
 * Object, invoke casts them back according to kind, and every branch returns Unit.INSTANCE.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment;
import com.tellefen.android.tools.ui.navigation.ScrollToNextPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.t0_2;

public final class ChapterTaskAction implements Function0<Unit> {
	// selects which of the merged actions invoke() runs
	public final int kind;
	/**
	 * Holds the value written to the int state for kinds 0 and 1, and the page handed to
	 * ScrollToNextPage for kind 2.
	 */
	public final int index;
	public final Object target;
	public final Object state;

	public ChapterTaskAction(int i, MutableIntState selected, MutableState dialogVisible) {
		this.kind=0;
		this.index=i;
		this.target=selected;
		this.state=dialogVisible;
	}

	public ChapterTaskAction(MultipleSubjectsFragment.ViewModel viewModel, int i, MutableState dialogVisible) {
		this.kind=1;
		this.target=viewModel;
		this.index=i;
		this.state=dialogVisible;
	}

	/**
	 * For kind 2, target holds the scope and state holds the PagerState, so the casts in the
	 * default branch rely on this pairing.
	 */
	public ChapterTaskAction(kotlinx.coroutines.CoroutineScope scope, PagerState pagerState, int i) {
		this.kind=2;
		this.target=scope;
		this.state=pagerState;
		this.index=i;
	}

	@Override
	public final Unit invoke() {
		switch (this.kind) {
			// The index is stored before dialogVisible is set to false. Kind 1 does the same
			// through the view model's groupMode.
			case 0:
				((MutableIntState) this.target).setIntValue(this.index);
				((MutableState) this.state).setValue(Boolean.FALSE);
				break;
			case 1:
				((MultipleSubjectsFragment.ViewModel) this.target).getGroupMode().setIntValue(this.index);
				((MutableState) this.state).setValue(Boolean.FALSE);
				break;
			// Only the third constructor sets kind 2, which falls to this branch; a kind 0 or 1
			// object never reaches these casts.
			default:
				kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.target;
				ScrollToNextPage scrollToNextPageContinuation = new ScrollToNextPage((PagerState) this.state, this.index, null);
				t0_2.e(scope, null, null, scrollToNextPageContinuation, 3);
				break;
		}
		return Unit.INSTANCE;
	}
}
