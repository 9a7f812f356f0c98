/*
 * Supplies a value derived from one Compose State to a caller that takes a no-argument function:
 * kind 0 yields the long read from the state, capped at
 * PersonalizeScreensKt.MAX_PERSONALIZED_QUESTIONS and passed to Z0_2.a, and any other kind yields
 * the size of the list the state holds.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter;

import androidx.compose.runtime.Z0_2;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ChapterCountSource implements Function0 {
	// selects which value invoke() produces
	public final int kind;
	public final State $chapters$delegate;

	public ChapterCountSource(State chapters, int i) {
		this.kind = i;
		this.$chapters$delegate = chapters;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				// Math.min caps the read value, so any read above MAX_PERSONALIZED_QUESTIONS is
				// replaced by the cap and smaller reads pass through unchanged.
				return Z0_2.a(Math.min(ChapterSelectionContentKt.access$readLong(this.$chapters$delegate), PersonalizeScreensKt.MAX_PERSONALIZED_QUESTIONS));
			default:
				// The state's value must be a List here, or the cast throws ClassCastException.
				return Integer.valueOf(((List) this.$chapters$delegate.getValue()).size());
		}
	}
}
