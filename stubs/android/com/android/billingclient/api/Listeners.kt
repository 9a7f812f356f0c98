/*
 * Stand-ins for Google Play Billing's listeners (see BillingClient.kt). The purchase listeners are
 * Java interfaces (PurchasesUpdatedListener.java, PurchasesResponseListener.java), as the app
 * overrides them with either list type.
 */
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
