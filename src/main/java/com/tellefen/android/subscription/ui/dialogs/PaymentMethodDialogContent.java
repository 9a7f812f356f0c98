/*
 * Redraws one payment option row by calling ChoosePaymentMethodDialog.PaymentOptionRow, in the
 * Function2 form a composer calls with (composer, Integer). The icon, label, enabled flag and
 * click callback are captured at construction. Each call passes them on with the composer and
 * v_2.k of changed with its low bit set.
 */
package com.tellefen.android.subscription.ui.dialogs;

import androidx.compose.runtime.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodDialogContent implements Function2 {
	public final ChoosePaymentMethodDialog $dialog;
	public final String $icon;
	public final String $label;
	public final boolean $enabled;
	public final Function0 $onClick;
	public final int changed;

	public PaymentMethodDialogContent(ChoosePaymentMethodDialog choosePaymentMethodDialog, String icon, String label, boolean enabled, Function0 onClick, int changed) {
		this.$dialog = choosePaymentMethodDialog;
		this.$icon = icon;
		this.$label = label;
		this.$enabled = enabled;
		this.$onClick = onClick;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Integer) obj2).getClass();
		// changed 0 gives 1, and 1 stays 1.
		int flags = this.changed | 1;
		String label = this.$label;
		boolean enabled = this.$enabled;
		Function0 onClick = this.$onClick;
		this.$dialog.PaymentOptionRow(this.$icon, label, enabled, onClick, composer, v_2.k(flags));
		return Unit.INSTANCE;
	}
}
