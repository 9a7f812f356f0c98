/*
 * Acknowledges each purchase in the list, then refreshes the subscription state. A purchase not
 * yet acknowledged is first passed to acknowledgeGooglePlay on the IO dispatcher. Every purchase
 * is then acknowledged with the billing client, and its callback is awaited. A ServiceException
 * affects only that purchase: it is logged, usually shown as a toast, and the loop moves on.
 */
package com.tellefen.android.subscription.ui

import android.widget.Toast
import api.ApiClient
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.tellefen.android.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.services.subscription.acknowledgeGooglePlay
import com.tellefen.android.core.services.subscription.EGSubscription
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PurchaseSubscriptionViewModel.checkPurchase(purchases: List<Purchase>) {
    for (purchase in purchases) {
        try {
            if (!purchase.isAcknowledged) {
                // Only the first product id of the purchase is passed on.
                val skuDetails = purchase.skus.first()
                val packageName = purchase.packageName
                val token = purchase.purchaseToken
                withContext(Dispatchers.IO) {
                    acknowledgeGooglePlay(productId = skuDetails, token = token, packageName = packageName)
                }
            }

            // The purchase is acknowledged with the billing client in every case
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(requireNotNull(purchase.purchaseToken) { "Purchase token must be set" })
                .build()

            val channel = CompletableDeferred<BillingResult>()
            billingClient.acknowledgePurchase(params) { channel.complete(it) }
            // Suspends until the callback fires, so each purchase finishes before the next starts.
            channel.await()
        } catch (e: ServiceException) {
            ApiClient.ErrorLogger.log(e)
            // This code is logged but never shown to the user.
            if (e.code != "subscription/invalid-purchase-state") {
                withContext(Dispatchers.Main) {
                    val context = ApiClient.context
                    // Falls back to a string resource when the exception has no message.
                    val message = e.message ?: ApiClient.context.getString(R.string.cannot_authenticate)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // Runs once after the loop, even if the list was empty or some purchases failed.
    EGSubscription.syncSubscription(true)
}
