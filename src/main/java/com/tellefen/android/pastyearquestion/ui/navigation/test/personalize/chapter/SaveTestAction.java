/*
 * Validates the personalized test form when invoked and, if the form passes, asks the view model
 * for questions. It first copies the total time into durationMinutes, reads the title from
 * searchText, maps titleState 0 to "chapter" and any other value to "type", caps durationState at
 * 200 and takes typeState as the count. A title whose r0 result is empty, or a duration of zero or
 * less, shows a short Toast and stops. Otherwise a Page(min, count) and the grouping go into a
 * GetQuestionsCoroutine that is passed to t0_2.e.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter;

import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.t0_2;

import app.request.SubjectPersonalizedTestQuestionsRequest;

public final class SaveTestAction implements Function0 {
	public final PrepareFragment fragment;
	public final MutableLongState $totalTime$delegate;
	public final MutableIntState $titleState;
	public final MutableLongState $durationState$delegate;
	public final MutableIntState $typeState;

	public SaveTestAction(PrepareFragment fragment, MutableLongState totalTime, MutableIntState titleState, MutableLongState durationState, MutableIntState typeState) {
		this.fragment=fragment;
		this.$totalTime$delegate=totalTime;
		this.$titleState=titleState;
		this.$durationState$delegate=durationState;
		this.$typeState=typeState;
	}

	@Override
	public final Object invoke() {
		PrepareFragment prepareFragment = this.fragment;
		// durationMinutes is written before validation, so it keeps the new total even when a
		// Toast stops the save.
		prepareFragment.durationMinutes = this.$totalTime$delegate.getLongValue();
		String title = (String) prepareFragment.searchText.getValue();
		String grouping = this.$titleState.getIntValue() == 0 ? "chapter" : "type";
		// Math.min caps the value at 200: a durationState of 350 gives 200, and 120 stays 120.
		long min=Math.min(200L, this.$durationState$delegate.getLongValue());
		long count = this.$typeState.getIntValue();
		if (kotlin.text.o_2.r0(title).toString().length() == 0) {
			Toast.makeText(prepareFragment.requireContext(), "Title required", Toast.LENGTH_SHORT).show();
		} else if (prepareFragment.durationMinutes <= 0L) {
			Toast.makeText(prepareFragment.requireContext(), "Total time can't be negative or zero", Toast.LENGTH_SHORT).show();
		} else {
			ChaptersFragment.ChaptersViewModel viewModel = prepareFragment.getViewModel();
			SubjectPersonalizedTestQuestionsRequest.Page page = new SubjectPersonalizedTestQuestionsRequest.Page(min, count);
			// The coroutine is launched on the view model's scope taken from e0_2.b, not on the
			// fragment.
			t0_2.e(androidx.lifecycle.e0_2.b(viewModel), null, null, new GetQuestionsCoroutine(viewModel, grouping, page, null), 3);
		}
		return Unit.INSTANCE;
	}
}
