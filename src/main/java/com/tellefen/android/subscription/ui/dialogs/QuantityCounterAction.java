package com.tellefen.android.subscription.ui.dialogs;

import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.v_2;
import androidx.compose.runtime.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuantityCounterAction implements Function0 {
	// selects which count update or value invoke() produces
	public final int kind;
	public final n0_2 $count$delegate;

	public QuantityCounterAction(int i, n0_2 count) {
		this.kind=i;
		this.$count$delegate=count;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				n0_2 count = this.$count$delegate;
				// This decrement has no lower bound, so 0 becomes -1.
				count.i(count.j() - 1);
				return Unit.INSTANCE;
			case 1:
				this.$count$delegate.i(1);
				return Unit.INSTANCE;
			case 2:
				this.$count$delegate.i(0);
				return Unit.INSTANCE;
			case 3:
				// Kind 3 returns a value built from the count as a string instead of Unit.
				return v_2.f(String.valueOf(this.$count$delegate.j()), x1_2.b);
			default:
				n0_2 count2 = this.$count$delegate;
				// Kind 4 and above lands here. The increment is capped at 100, so 99 becomes 100
				// and 100 stays 100.
				count2.i(Math.min(count2.j() + 1, 100));
				return Unit.INSTANCE;
		}
	}
}
