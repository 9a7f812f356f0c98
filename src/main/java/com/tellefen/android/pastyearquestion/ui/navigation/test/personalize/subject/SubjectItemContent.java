/*
 * Renders one of two composable bodies through the Function2 a composer calls with (composer,
 * Integer). Kind 0 draws a chapter page for a subject through SubjectScreensKt.access$chapterPage,
 * and kind 1 draws the goals list through GoalsFragment.goalsList. owner and data are typed
 * Object, so invoke casts them according to kind. value is passed as the int argument for kind 0
 * and, with its low bit set, through v_2.k for kind 1.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject;

import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment;
import com.tellefen.android.tools.ui.navigation.goals.viewmodels.GoalsViewModel;

import exam.content.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubjectItemContent implements Function2 {
	// selects which of the merged composables invoke() renders
	public final int kind;
	public final Object owner;
	public final Object data;
	public final int value;

	public SubjectItemContent(MultipleSubjectsFragment.ViewModel viewModel, Subject subject, int i, int i2) {
		this.kind=0;
		this.owner=viewModel;
		this.data=subject;
		this.value=i;
	}

	public SubjectItemContent(GoalsFragment goalsFragment, GoalsViewModel.GoalsData goalsData, int i) {
		this.kind=1;
		this.owner=goalsFragment;
		this.data=goalsData;
		this.value=i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
				((Integer) obj2).getClass();
				// Unlike kind 1, this branch passes a fixed 65 to v_2.k, and the value it passes
				// there does not depend on value.
				SubjectScreensKt.access$chapterPage((MultipleSubjectsFragment.ViewModel) this.owner, (Subject) this.data, this.value, composer, androidx.compose.runtime.v_2.k(65));
				break;
			default:
				// value | 1 sets the low bit before v_2.k, so a value of 4 becomes 5 and 5 stays
				// 5.
				androidx.compose.runtime.j_2 composer2 = (androidx.compose.runtime.j_2) obj;
				((Integer) obj2).intValue();
				((GoalsFragment) this.owner).goalsList((GoalsViewModel.GoalsData) this.data, composer2, androidx.compose.runtime.v_2.k(this.value | 1));
				break;
		}
		return Unit.INSTANCE;
	}
}
