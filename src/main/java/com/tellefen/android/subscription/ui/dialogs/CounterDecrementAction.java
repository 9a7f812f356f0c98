package com.tellefen.android.subscription.ui.dialogs;

import androidx.compose.runtime.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only kind 0 decrements. Any other kind sets the counter to 2.
 */
public final class CounterDecrementAction implements Function0 {
	// selects which counter update invoke() performs
	public final int kind;
	public final n0_2 $counter$delegate;

	public CounterDecrementAction(int i, n0_2 counter) {
		this.kind = i;
		this.$counter$delegate = counter;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				n0_2 counter = this.$counter$delegate;
				// There is no lower bound, so 0 becomes -1.
				counter.i(counter.j() - 1);
				break;
			default:
				this.$counter$delegate.i(2);
				break;
		}
		return Unit.INSTANCE;
	}
}
