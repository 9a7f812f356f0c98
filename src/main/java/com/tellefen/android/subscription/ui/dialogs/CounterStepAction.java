package com.tellefen.android.subscription.ui.dialogs;

import androidx.compose.runtime.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStepAction implements Function0 {
	// selects which counter update invoke() performs
	public final int kind;
	public final n0_2 $counter$delegate;

	public CounterStepAction(int i, n0_2 counter) {
		this.kind = i;
		this.$counter$delegate = counter;
	}

	@Override
	public final Object invoke() {
		// 0 increments, 1 resets to 0, and any other kind decrements. Neither step is bounded.
		switch (this.kind) {
			case 0:
				n0_2 counter = this.$counter$delegate;
				counter.i(counter.j() + 1);
				return Unit.INSTANCE;
			case 1:
				this.$counter$delegate.i(0);
				return Unit.INSTANCE;
			default:
				n0_2 counter2 = this.$counter$delegate;
				counter2.i(counter2.j() - 1);
				return Unit.INSTANCE;
		}
	}
}
