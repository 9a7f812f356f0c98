/*
 * Stand-in for Google Play Billing's purchase-query listener (see BillingClient.kt).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
