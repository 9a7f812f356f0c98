/*
 * Re-enters SubscriptionScreenKt.SubscriptionScreen with the arguments it was given, in the
 * Function2 form a composer calls with (composer, Integer). The modifier, elevation, enabled flag,
 * click callback, content lambda, changed and defaults are captured once. On each call, changed
 * gets its low bit set before v_2.k, and defaults is forwarded as it is.
 */
package com.tellefen.android.subscription.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionBannerContent implements Function2 {
	public final Modifier $modifier;
	public final float $elevation;
	public final boolean $enabled;
	public final Function0 $onClick;
	public final androidx.compose.runtime.internal.ComposableLambda $content;
	public final int changed;
	public final int defaults;

	public SubscriptionBannerContent(Modifier modifier, float elevation, boolean enabled, Function0 onClick, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaults) {
		this.$modifier = modifier;
		this.$elevation = elevation;
		this.$enabled = enabled;
		this.$onClick = onClick;
		this.$content = content;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// With changed 6, flags becomes 7; an odd value stays the same.
		int flags = this.changed | 1;
		Function2 content = this.$content;
		int defaults = this.defaults;
		SubscriptionScreenKt.SubscriptionScreen(this.$modifier, this.$elevation, this.$enabled, this.$onClick, content, composer, v_2.k(flags), defaults);
		return Unit.INSTANCE;
	}
}
