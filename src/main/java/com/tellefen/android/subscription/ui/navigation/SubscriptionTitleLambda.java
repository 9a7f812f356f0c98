/*
 * Composable callback that redraws a tag through renderTag with the captured title and long value.
 */
package com.tellefen.android.subscription.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import J7.Function2;

import base.Unit;

public final class SubscriptionTitleLambda implements Function2 {
    public final PurchaseSubscriptionFragment.SubscriptionComposables callbacks;
    public final long value;
    public final int flags;
    public final String title;

    public SubscriptionTitleLambda(PurchaseSubscriptionFragment.SubscriptionComposables subscriptionComposables, String title, long value, int flags) {
        this.callbacks = subscriptionComposables;
        this.title = title;
        this.value = value;
        this.flags = flags;
    }

    /**
     * The second argument must be a non-null Integer; otherwise the cast or getClass throws before
     * anything is drawn.
     */
    @Override // J7.Function2
    public final Object invoke(Object obj, Object changed) {
        ((Integer) changed).getClass();
        // The flags captured at construction are passed on with bit 0 forced on: for example, 4
        // becomes 5 and 5 stays 5.
        callbacks.renderTag(title, value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
