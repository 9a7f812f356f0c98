/*
 * Steps a shared counter when invoked: kind 0 adds one, kind 1 resets it to 0, and any other kind
 * subtracts one.
 */
package com.tellefen.android.subscription.ui.dialogs;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStepAction implements Function0 {
	// selects which counter update invoke() performs
	public final int kind;
	public final MutableIntState $counter$delegate;

	public CounterStepAction(int i, MutableIntState counter) {
		this.kind = i;
		this.$counter$delegate = counter;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				MutableIntState counter = this.$counter$delegate;
				counter.setIntValue(counter.getIntValue() + 1);
				return Unit.INSTANCE;
			case 1:
				this.$counter$delegate.setIntValue(0);
				return Unit.INSTANCE;
			default:
				MutableIntState counter2 = this.$counter$delegate;
				// Neither step is bounded, so a reset to 0 followed by this decrement gives -1.
				counter2.setIntValue(counter2.getIntValue() - 1);
				return Unit.INSTANCE;
		}
	}
}
