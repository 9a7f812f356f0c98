/*
 * Stand-in for Google Play Billing's purchase-update listener (see BillingClient.kt).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
