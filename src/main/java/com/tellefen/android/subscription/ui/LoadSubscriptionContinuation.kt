/*
 * Queries subscription purchases from the billing client and waits for the callback through a
 * CompletableDeferred. It posts a result only when the response code is OK.
 */
package com.tellefen.android.subscription.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred

internal suspend fun PurchaseSubscriptionViewModel.loadSubscription() {
    val queryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
    val channel = CompletableDeferred<PurchasesResult>()
    billingClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
        channel.complete(PurchasesResult(billingResult, purchases))
    }

    val response = channel.await()
    if (response.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
        // postValue can be called from any thread. When the list is empty, observers receive null.
        purchaseLiveData.postValue(response.purchasesList.firstOrNull())
    }
}
