/*
 * Drives a quantity counter held in one shared MutableIntState, with kind choosing the action.
 * Kind 0 subtracts one, kind 1 sets the count to 1, and kind 2 sets it to 0. Kind 3 returns v_2.f
 * of the count as decimal text with x1_2.b, and any higher kind adds one up to a cap of 100.
 */
package com.tellefen.android.subscription.ui.dialogs;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.v_2;
import javaside.androidx.compose.runtime.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuantityCounterAction implements Function0 {
	// selects which count update or value invoke() produces
	public final int kind;
	public final MutableIntState $count$delegate;

	public QuantityCounterAction(int i, MutableIntState count) {
		this.kind=i;
		this.$count$delegate=count;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				MutableIntState count = this.$count$delegate;
				count.setIntValue(count.getIntValue() - 1);
				return Unit.INSTANCE;
			case 1:
				this.$count$delegate.setIntValue(1);
				return Unit.INSTANCE;
			case 2:
				this.$count$delegate.setIntValue(0);
				return Unit.INSTANCE;
			case 3:
				// String.valueOf gives text such as "7", or "-1" for a negative count.
				return v_2.f(String.valueOf(this.$count$delegate.getIntValue()), x1_2.b);
			default:
				MutableIntState count2 = this.$count$delegate;
				// The cap applies only to increments: 99 goes to 100 and 100 stays 100, while kind
				// 0 can still take the count below zero.
				count2.setIntValue(Math.min(count2.getIntValue() + 1, 100));
				return Unit.INSTANCE;
		}
	}
}
