/*
 * Stand-in for Google Play Billing's client (com.android.billingclient.api.BillingClient): a
 * billing service, not rebuilt. The served library needs the Play Store app, which is not here, so
 * it never connected. This one connects at once, lists the purchases [PlayAccount] holds (none
 * unless test code adds one), acknowledges what it holds, sells what the app's server sells (its
 * catalogue is the server's plans, read as the app reads them), and reports a billing flow, which
 * it cannot complete, as cancelled by the user: nothing is ever paid. Only the members the app calls.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.services.subscription.fetchProducts
import java.text.NumberFormat
import java.util.Currency
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    @Volatile private var connected = false

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val ITEM_NOT_OWNED = 8
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this

        fun build(): BillingClient = BillingClient(listener)
    }

    /** Connects; the listener hears of it on the main thread, as Play's client tells it. */
    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
    }

    /** The held purchases of the params' product type. */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val result = if (connected) BillingResult(BillingResponseCode.OK) else BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        val purchases = if (connected) PlayAccount.purchases(params.productType) else emptyList()
        main.post { listener.onQueryPurchasesResponse(result, purchases.toMutableList()) }
    }

    /** Marks the held purchase with the params' token acknowledged. */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = PlayAccount.purchases.values.flatten().firstOrNull { it.purchaseToken == params.purchaseToken }
        val code = when {
            !connected -> BillingResponseCode.SERVICE_DISCONNECTED
            purchase == null -> BillingResponseCode.ITEM_NOT_OWNED
            else -> BillingResponseCode.OK.also { purchase.acknowledged = true }
        }
        main.post { listener.onAcknowledgePurchaseResponse(BillingResult(code)) }
    }

    /**
     * The store's listing of the params' products. The store sells the server's plans (as the app
     * loads them, [fetchProducts], in the user's currency), each a one-time product at the plan's
     * price; a product the store does not sell under the asked type is left out.
     */
    internal suspend fun catalogue(params: QueryProductDetailsParams): ProductDetailsResult {
        if (!connected) return ProductDetailsResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        val plans = try {
            fetchProducts()
        } catch (e: ServiceException) {
            return ProductDetailsResult(BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE), emptyList())
        }
        val listed = params.productList.filter { it.productType == ProductType.INAPP }.mapNotNull { asked ->
            plans.firstOrNull { it.productId == asked.productId }?.let { plan ->
                val price = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(plan.price.currency) }
                ProductDetails(
                    plan.productId,
                    // The server keeps amounts in hundredths; Play gives prices in micros.
                    ProductDetails.OneTimePurchaseOfferDetails(plan.price.amount * 10_000, plan.price.currency, price.format(plan.price.amount / 100.0)),
                    null,
                )
            }
        }
        return ProductDetailsResult(BillingResult(BillingResponseCode.OK), listed)
    }

    /** Nothing can be paid here: the flow ends as if the user cancelled it. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResult(BillingResponseCode.USER_CANCELED)
        main.post { listener?.onPurchasesUpdated(result, null) }
        return result
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}

/**
 * The purchases the device's Play account holds, by product type. Nothing is bought here: it holds
 * none unless test code adds one.
 */
object PlayAccount {
    val purchases = ConcurrentHashMap<String, CopyOnWriteArrayList<Purchase>>()

    fun purchases(productType: String): List<Purchase> = purchases[productType].orEmpty()
}

class BillingResult internal constructor(val responseCode: Int)
