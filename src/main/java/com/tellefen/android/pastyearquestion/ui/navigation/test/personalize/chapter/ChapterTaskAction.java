package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter;

import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.q0_2;

import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment;
import com.tellefen.android.tools.ui.navigation.ScrollToNextPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.t0_2;

/**
 * Three unrelated click actions share this class. The kind set by each constructor picks the
 * branch in invoke(), and target and state are cast to match that kind. A mismatched pair would
 * throw ClassCastException.
 */
public final class ChapterTaskAction implements Function0 {
	// selects which of the merged actions invoke() runs
	public final int kind;
	public final int index;
	public final Object target;
	public final Object state;

	public ChapterTaskAction(int i, n0_2 selected, q0_2 dialogVisible) {
		this.kind=0;
		this.index=i;
		this.target=selected;
		this.state=dialogVisible;
	}

	public ChapterTaskAction(MultipleSubjectsFragment.ViewModel viewModel, int i, q0_2 dialogVisible) {
		this.kind=1;
		this.target=viewModel;
		this.index=i;
		this.state=dialogVisible;
	}

	public ChapterTaskAction(kotlinx.coroutines.internal.f_2 scope, androidx.compose.foundation.pager.b_2 pagerState, int i) {
		this.kind=2;
		this.target=scope;
		this.state=pagerState;
		this.index=i;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			// The index is stored before dialogVisible is set to false. Kind 1 does the same
			// through the view model's selectedIndex.
			case 0:
				((n0_2) this.target).i(this.index);
				((q0_2) this.state).setValue(Boolean.FALSE);
				break;
			case 1:
				((MultipleSubjectsFragment.ViewModel) this.target).selectedIndex.i(this.index);
				((q0_2) this.state).setValue(Boolean.FALSE);
				break;
			// Kind 2, and any other value, ends here. It passes a new ScrollToNextPage for the
			// captured pager state and index to t0_2.e along with the scope.
			default:
				kotlinx.coroutines.internal.f_2 scope = (kotlinx.coroutines.internal.f_2) this.target;
				ScrollToNextPage scrollToNextPageContinuation = new ScrollToNextPage((androidx.compose.foundation.pager.b_2) this.state, this.index, null);
				t0_2.e(scope, null, null, scrollToNextPageContinuation, 3);
				break;
		}
		return Unit.INSTANCE;
	}
}
