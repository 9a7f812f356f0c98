/*
 * Runs one of four operations on a shared counter state, chosen by kind. Kind 0 adds one, and kind
 * 1 returns x1_2.b of -1 when the counter is 0 and of 1 otherwise. Kind 2 sets the counter to 2,
 * and kind 3 or above sets it to 1.
 */
package com.tellefen.android.subscription.ui.dialogs;

import androidx.compose.runtime.MutableIntState;
import javaside.androidx.compose.runtime.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterOperationAction implements Function0 {
	// selects which counter update or value invoke() produces
	public final int kind;
	public final MutableIntState $counter$delegate;

	public CounterOperationAction(int i, MutableIntState counter) {
		this.kind=i;
		this.$counter$delegate=counter;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				MutableIntState counter = this.$counter$delegate;
				// There is no upper bound, so Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
				counter.setIntValue(counter.getIntValue() + 1);
				return Unit.INSTANCE;
			case 1:
				// Only this branch reads without writing, and a counter of 5 and one of -3 both
				// give 1.
				return x1_2.b(this.$counter$delegate.getIntValue() == 0 ? -1 : 1);
			case 2:
				this.$counter$delegate.setIntValue(2);
				return Unit.INSTANCE;
			default:
				this.$counter$delegate.setIntValue(1);
				return Unit.INSTANCE;
		}
	}
}
