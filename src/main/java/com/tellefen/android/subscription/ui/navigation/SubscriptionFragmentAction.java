/*
 * Zero-argument action for PurchaseSubscriptionFragment whose result depends on kind. Kind 0
 * returns whatever NavigationHelper.of builds for the fragment. Any other kind starts a load of
 * the view model's products and returns Unit.
 */
package com.tellefen.android.subscription.ui.navigation;

import app.keys.NavigationHelper;

import com.tellefen.android.core.ui.ResultViewModel;
import com.tellefen.android.subscription.ui.PurchaseSubscriptionViewModel;

import J7.Function0;

import kotlinx.coroutines.CoroutineScope;

import base.Unit;

public final class SubscriptionFragmentAction implements Function0 {
    public final PurchaseSubscriptionFragment fragment;
    public final int kind;

    public SubscriptionFragmentAction(PurchaseSubscriptionFragment purchaseSubscriptionFragment, int kind) {
        this.kind = kind;
        this.fragment = purchaseSubscriptionFragment;
    }

    @Override // J7.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NavigationHelper.of(this.fragment);
            default:
                // The load runs in a CoroutineScope derived from the view model, so this branch
                // returns before the products arrive, and callers must not expect them on return.
                PurchaseSubscriptionViewModel purchaseSubscriptionViewModel = this.fragment.getViewModel();
                CoroutineScope viewModelScope = androidx.lifecycle.e0_2.b(purchaseSubscriptionViewModel);
                ResultViewModel.launchLoad(purchaseSubscriptionViewModel.getProducts(), viewModelScope, null, 6);
                return Unit.INSTANCE;
        }
    }
}
