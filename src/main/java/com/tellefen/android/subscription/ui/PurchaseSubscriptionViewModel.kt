/*
 * Manages the Google Play in-app purchase flow for a subscription screen. Init builds one billing
 * client that reports purchase updates and connection state back to this view model, then starts
 * connecting. A successful setup runs loadSubscription and the products loader, while a failed
 * setup or a lost connection retries after 2500 ms. The products loader fetches plans, asks Play
 * for owned purchases, whose answer reaches checkPurchase through onQueryPurchasesResponse, and
 * attaches Play product details to each plan. restoreFlow restores from the Purchase held in
 * purchaseLiveData.
 */
package com.tellefen.android.subscription.ui

import com.android.billingclient.api.BillingClient as b_2
import com.android.billingclient.api.BillingClientStateListener as f_2
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesResponseListener as m_2
import com.android.billingclient.api.PurchasesUpdatedListener as k_2
import com.android.billingclient.api.QueryProductDetailsParams as n_2
import com.android.billingclient.api.QueryPurchasesParams as o_2
import com.android.billingclient.api.queryProductDetails
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.core.services.subscription.GooglePlayRestoreCoroutine
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.services.subscription.fetchProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.store.Product

internal class PurchaseSubscriptionViewModel: ViewModel(), k_2, m_2,
        f_2 {

    internal val billingClient: b_2
    /**
     * Set true only by a successful setup and false on a disconnect, both from billing callbacks.
     */
    var isConnected = false

    val products: ResultViewModel<List<Product>>
    val productsFlow: StateFlow<UiState<List<Product>, ServiceException>>
    val purchaseLiveData: MutableLiveData<Purchase?>
    val restoreFlow: ResultViewModel<Boolean>

    /** The restore-purchases request, under the name the restore button starts it by. */
    val restoreRequest: ResultViewModel<Boolean>
        get() = restoreFlow
    
    init {
        val builder = b_2.newBuilder(ApiClient.context)
        // The billing library requires pending purchases to be enabled before build(), and this
        // enables them for one-time products.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        builder.setListener(this@PurchaseSubscriptionViewModel)

        billingClient = builder.build()

        // The outcome arrives in onBillingSetupFinished or onBillingServiceDisconnected on this
        // same object.
        billingClient.startConnection(this@PurchaseSubscriptionViewModel)


        products = ResultViewModel(ResultViewModel.Props()) { _, _ ->
            val plans = fetchProducts()

            val queryPurchaseParams = o_2.newBuilder()
            queryPurchaseParams.setProductType("inapp")
            // This call returns at once, so the loader does not wait for owned purchases, which
            // come back later through onQueryPurchasesResponse.
            billingClient.queryPurchasesAsync(queryPurchaseParams.build(), this@PurchaseSubscriptionViewModel)


            val productIds = plans.map { it.productId }
            val params = n_2.newBuilder()
            val productList = productIds.map { productId ->
                val productBuilder = n_2.Product.newBuilder()
                productBuilder.setProductId(productId).setProductType("inapp")
                // A single plan with a null productId aborts the whole load with
                // IllegalArgumentException.
                if (productId == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                productBuilder.build()
            }

            // An empty plans list also fails the load here.
            require(productList.isNotEmpty()) { "Product list cannot be empty." }
            // Every product is queried with the "inapp" type
            val productTypes = HashSet<String>()
            productList.forEach { productTypes.add("inapp") }
            require(productTypes.size <= 1) { "All products should be of the same product type." }
            params.setProductList(productList)
            val queryParams = params.build()

            // The suspending extension pauses the loader until Play answers.
            val productDetailsResult = billingClient.queryProductDetails(queryParams)

            // 0 is the OK response code
            if(productDetailsResult.billingResult.responseCode == 0) {
                // Each plan gets the first detail whose productId matches, or null. For example,
                // plans A and B with details only for A leave B.metadata null, and a non-OK
                // response leaves every plan's metadata untouched.
                plans.forEach { product ->
                    product.metadata = productDetailsResult.productDetailsList?.firstOrNull { it.productId == product.productId }
                }
            }

            plans
        }

        this.productsFlow = this.products.stateFlow

        this.purchaseLiveData = MutableLiveData(null)

        // With no Purchase in purchaseLiveData nothing is restored, yet the result is still true.
        // Otherwise the purchase's first product id and its token go to
        // GooglePlayRestoreCoroutine, followed by a subscription sync.
        this.restoreFlow = ResultViewModel<Boolean> { _, _ ->
            //Restore latest active subscription if any
            val purchase = purchaseLiveData.value
            purchase?.let {
                val productId = it.products.first()
                val venderCode = it.purchaseToken
                withContext(Dispatchers.IO) { GooglePlayRestoreCoroutine(productId, venderCode, ApiClient.context.packageName) }
                EGSubscription.syncSubscription(true)
            }
            true
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        //Handles a user purchase action from the Google Play Store.
        viewModelScope.launch {
            // The 2500 ms wait comes before the check, and the isActive test skips it once the
            // scope is cancelled. A null purchases list is checked as empty.
            delay(2500)
            if (coroutineContext.isActive) {
                viewModelScope.launch(Dispatchers.IO) { checkPurchase(purchases ?: emptyList()) }
            }
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        viewModelScope.launch(Dispatchers.IO) { checkPurchase(purchases) }
    }

    override fun onCleared() {
        billingClient.endConnection()
    }

    /**
     * Each retry reports back here, so connecting repeats every 2500 ms until Play answers OK.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {

        if (billingResult.responseCode == 0) {
            isConnected = true
            viewModelScope.launch {
                withContext(Dispatchers.IO) { loadSubscription() }
            }
            products.launchLoad(viewModelScope)
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                delay(2500)
                if (coroutineContext.isActive) billingClient.startConnection(this@PurchaseSubscriptionViewModel)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        isConnected = false
        // The retry runs on the main looper with the same 2500 ms delay as a failed setup.
        Handler(Looper.getMainLooper()).postDelayed({
            // Try to restart the connection to Google Play.
            billingClient.startConnection(this@PurchaseSubscriptionViewModel)
        }, 2500)
    }
}
