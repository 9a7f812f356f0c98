/*
 * Composable callback that redraws the subscription plan list by calling renderPlans on the
 * captured SubscriptionComposables. It passes the plan list, Product, FragmentManager,
 * NavController and enabled flag fixed at construction. Each recomposition reuses the same
 * captured values, so a changed plan list needs a new instance of this class.
 */
package com.tellefen.android.subscription.ui.navigation;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.store.Product;

import J7.Function2;

import base.Unit;

public final class SubscriptionScreenLambda implements Function2 {
    public final PurchaseSubscriptionFragment.SubscriptionComposables callbacks;
    public final boolean enabled;
    public final Product navigator;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final List plans;
    public final androidx.navigation.NavController navController;

    public SubscriptionScreenLambda(PurchaseSubscriptionFragment.SubscriptionComposables subscriptionComposables, List plans, Product product, androidx.fragment.app.FragmentManager fragmentManager, androidx.navigation.NavController navController, boolean enabled, int changed) {
        this.callbacks = subscriptionComposables;
        this.plans = plans;
        this.navigator = product;
        this.fragmentManager = fragmentManager;
        this.navController = navController;
        this.enabled = enabled;
    }

    @Override // J7.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).getClass();
        // 196609 is odd, so bit 0 is set as in the other callbacks here, and its remaining bits
        // are passed on unchanged.
        callbacks.renderPlans(plans, navigator, fragmentManager, navController, enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
