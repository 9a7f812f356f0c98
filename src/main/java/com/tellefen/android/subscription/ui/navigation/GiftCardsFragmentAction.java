/*
 * Zero-argument action that asks the PurchaseGiftCardsFragment's view model to load data: kind 0
 * starts a load of its gift cards and any other kind a load of its products. Each load is launched
 * in a CoroutineScope taken from the view model, so invoke returns before the load finishes.
 */
package com.tellefen.android.subscription.ui.navigation;

import com.tellefen.android.core.ui.ResultViewModel;

import J7.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class GiftCardsFragmentAction implements Function0 {
    public final PurchaseGiftCardsFragment fragment;
    public final int kind;

    public GiftCardsFragmentAction(PurchaseGiftCardsFragment purchaseGiftCardsFragment, int kind) {
        this.kind = kind;
        this.fragment = purchaseGiftCardsFragment;
    }

    @Override // J7.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The view model is fetched from the fragment at each call and is not cached in
                // this action.
                PurchaseGiftCardsFragment.ViewModel purchaseViewModel = this.fragment.getViewModel();
                CoroutineScope viewModelScope = androidx.lifecycle.e0_2.b(purchaseViewModel);
                ResultViewModel.launchLoad(purchaseViewModel.getMGiftCards(), viewModelScope, null, 6);
                break;
            default:
                PurchaseGiftCardsFragment.ViewModel plansViewModel = this.fragment.getViewModel();
                CoroutineScope plansScope = androidx.lifecycle.e0_2.b(plansViewModel);
                ResultViewModel.launchLoad(plansViewModel.getMProducts(), plansScope, null, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
