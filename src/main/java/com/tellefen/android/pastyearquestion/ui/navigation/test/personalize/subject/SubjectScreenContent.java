/*
 * Adapts ChapterSelector.ChapterPicker to the Function2 form a composer calls with (composer,
 * Integer). The paper, the selected set and the back and submit callbacks are fixed at
 * construction. They are passed through unchanged on every call, together with the composer and
 * the result of v_2.k(24577).
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject;

import com.tellefen.android.pastyearquestion.models.PersonalizedPaper;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubjectScreenContent implements Function2 {
	public final ChapterSelector fragment;
	public final Function2 onBack;
	public final Function0 onSubmit;
	public final PersonalizedPaper subjects;
	public final Set selected;

	/**
	 * The flags passed on come from the fixed constant in invoke, not from the int given here.
	 */
	public SubjectScreenContent(ChapterSelector chapterSelector, PersonalizedPaper personalizedPaper, Set selected, Function2 onBack, Function0 onSubmit, int i) {
		this.fragment = chapterSelector;
		this.subjects = personalizedPaper;
		this.selected = selected;
		this.onBack = onBack;
		this.onSubmit = onSubmit;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Integer) obj2).getClass();
		int changed = androidx.compose.runtime.v_2.k(24577);
		Function2 onBack = this.onBack;
		Function0 onSubmit = this.onSubmit;
		this.fragment.ChapterPicker(this.subjects, this.selected, onBack, onSubmit, composer, changed);
		return Unit.INSTANCE;
	}
}
