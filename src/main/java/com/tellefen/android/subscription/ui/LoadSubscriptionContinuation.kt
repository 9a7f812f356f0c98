package com.tellefen.android.subscription.ui

import billing2.BillingClient
import billing2.PurchasesResult
import billing2.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred

internal suspend fun PurchaseSubscriptionViewModel.loadSubscription() {
    val queryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build()
    // Suspends until the billing client calls back with the query result.
    val channel = CompletableDeferred<PurchasesResult>()
    billingClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
        channel.complete(PurchasesResult(billingResult, purchases))
    }

    val response = channel.await()
    // A non-OK response leaves purchaseLiveData unchanged rather than clearing it.
    if (response.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
        purchaseLiveData.i(response.purchasesList.toMutableList())
    }
}
