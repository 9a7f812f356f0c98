/*
 * Updates one shared MutableIntState when invoked: kind 0 lowers it by one, and any other kind
 * sets it to 2.
 */
package com.tellefen.android.subscription.ui.dialogs;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterDecrementAction implements Function0 {
	// selects which counter update invoke() performs
	public final int kind;
	public final MutableIntState $counter$delegate;

	public CounterDecrementAction(int i, MutableIntState counter) {
		this.kind = i;
		this.$counter$delegate = counter;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				MutableIntState counter = this.$counter$delegate;
				// There is no lower bound, so from 0 the counter goes to -1, and Integer.MIN_VALUE
				// wraps to Integer.MAX_VALUE.
				counter.setIntValue(counter.getIntValue() - 1);
				break;
			default:
				this.$counter$delegate.setIntValue(2);
				break;
		}
		return Unit.INSTANCE;
	}
}
