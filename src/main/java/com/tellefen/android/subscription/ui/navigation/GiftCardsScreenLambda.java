/*
 * Composable callback that redraws one ProductCard of a PurchaseGiftCardsFragment with the
 * Product, FragmentManager, NavController and enabled flag captured at construction. The Composer
 * arrives as the first argument of invoke; the second must be an Integer, but its value is not
 * used.
 */
package com.tellefen.android.subscription.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.store.Product;

import J7.Function2;

import base.Unit;

public final class GiftCardsScreenLambda implements Function2 {
    public final PurchaseGiftCardsFragment fragment;
    public final boolean enabled;
    public final Product navigator;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final androidx.navigation.NavController navController;

    public GiftCardsScreenLambda(PurchaseGiftCardsFragment purchaseGiftCardsFragment, Product product, androidx.fragment.app.FragmentManager fragmentManager, androidx.navigation.NavController navController, boolean enabled, int changed) {
        this.fragment = purchaseGiftCardsFragment;
        this.navigator = product;
        this.fragmentManager = fragmentManager;
        this.navController = navController;
        this.enabled = enabled;
    }

    @Override // J7.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).getClass();
        // The changed flags are fixed at 1 and are not taken from the caller, so bit 0 is always
        // set.
        fragment.ProductCard(navigator, fragmentManager, navController, enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
