/*
 * Stand-in for Google Play Billing's Kotlin extensions (billing-ktx; see BillingClient.kt): the
 * client's callbacks as suspending calls. Only the ones the app calls.
 */
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val result = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { billingResult, purchases -> result.complete(PurchasesResult(billingResult, purchases)) }
    return result.await()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val result = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { result.complete(it) }
    return result.await()
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult = catalogue(params)
