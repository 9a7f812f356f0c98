package com.tellefen.android.subscription.ui

import H1.a_2
import H1.b_2
import H1.e_2
import H1.f_2
import H1.j_2
import H1.k_2
import H1.m_2
import H1.n_2
import H1.o_2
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
import com.google.android.gms.internal.play_billing.M_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.store.Product

internal class PurchaseSubscriptionViewModel: ViewModel(), k_2, m_2,
        f_2 {

    private val billingClient: b_2
    var isConnected = false

    val products: ResultViewModel<List<Product>>
    val productsFlow: StateFlow<ResultViewModel.LoadState<List<Product>>?>
    val purchaseLiveData: MutableLiveData<Purchase?>
    val restoreFlow: ResultViewModel<Boolean>
    
    init {
        val builder = a_2.a_3(ApiClient.getContext())
        builder.a = k5.b_2()
        builder.c = this@PurchaseSubscriptionViewModel

        billingClient = builder.a()

        billingClient.g(this@PurchaseSubscriptionViewModel)


        // The loader attaches store metadata to plans only when the details query answers 0, and
        // otherwise returns the plans without it. A thrown error or empty plan list fails the
        // load.
        products = ResultViewModel(ResultViewModel.LoadOptions(options = 0)) { old ->
            val plans = EGSubscription.fetchPlans()

            // Results of this "inapp" purchase query go to this view model's b(), which starts the
            // purchase check.
            val queryPurchaseParams = o_2.a_2()
            queryPurchaseParams.a = "inapp"
            billingClient.f(queryPurchaseParams.a(), this@PurchaseSubscriptionViewModel)


            val productIds = plans.map { it.productId }
            val params = n_2.a_2()
            val productList = productIds.map { productId ->
                val productBuilder = n_2.b_2.a_2()
                productBuilder.a = productId
                // A null product id throws here and fails the whole load.
                if (productId == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                n_2.b_2(productBuilder)
            }

            // No plans means an empty list, so the load fails here.
            require(productList.isNotEmpty()) { "Product list cannot be empty." }
            // Every product is queried with the "inapp" type
            val productTypes = HashSet<String>()
            productList.forEach { productTypes.add("inapp") }
            require(productTypes.size <= 1) { "All products should be of the same product type." }
            params.a = M_2.w(productList)
            if (params.a == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            val queryParams = n_2(params)

            // The load stays suspended at await until the deferred held by the listener is
            // completed.
            val deferred = CompletableDeferred<j_2>()
            val listener = e_2()
            listener.a = deferred
            billingClient.e(queryParams, listener)
            val productDetailsResult = deferred.await()

            // 0 is the OK response code
            if(productDetailsResult.a.responseCode == 0) {
                // Plans with no matching detail get null metadata.
                plans.forEach { product ->
                    product.metadata = productDetailsResult.b.firstOrNull { it.c == product.productId }
                }
            }

            plans
        }

        this.productsFlow = this.products.stateFlow

        this.purchaseLiveData = MutableLiveData(null)

        // With no stored purchase nothing is sent and the result is still true. Only the
        // purchase's first product id is sent.
        this.restoreFlow = ResultViewModel(null) {
            //Restore latest active subscription if any
            val purchase = purchaseLiveData.value
            purchase?.let {
                val productId = it.products.first()
                val venderCode = it.purchaseToken
                // The IO restore step finishes before the subscription sync starts.
                withContext(Dispatchers.IO, GooglePlayRestoreCoroutine(productId, venderCode, ApiClient.getAuthToken()))
                EGSubscription.syncSubscription(true)
            }
            true
        }
    }

    /**
     * Null purchases count as an empty list.
     */
    override fun c(
        billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        //Handles a user purchase action from the Google Play Store.
        viewModelScope.launch {
            // The check runs 2500 ms later and is skipped if the scope was cancelled meanwhile.
            delay(2500)
            if (coroutineContext.isActive) {
                viewModelScope.launch(Dispatchers.IO, block = CheckPurchaseContinuation(this@PurchaseSubscriptionViewModel, purchases ?: emptyList()))
            }
        }
    }

    override fun b(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        viewModelScope.launch(Dispatchers.IO, block = CheckPurchaseContinuation(this@PurchaseSubscriptionViewModel, purchases))
    }

    override fun onCleared() {
        billingClient.b()
    }

    override fun h(billingResult: BillingResult) {

        // Only code 0 marks the connection and loads products, because the product loader queries
        // the billing client.
        if (billingResult.responseCode == 0) {
            isConnected = true
            viewModelScope.launch {
                withContext(Dispatchers.IO, LoadSubscriptionContinuation(this@PurchaseSubscriptionViewModel))
            }
            products.launchLoad(viewModelScope)
        } else {
            // On any other code the same setup call repeats after 2500 ms while the scope is
            // active.
            viewModelScope.launch(Dispatchers.Main) {
                delay(2500)
                if (coroutineContext.isActive) billingClient.g(this@PurchaseSubscriptionViewModel)
            }
        }
    }

    override fun j() {
        // The flag clears at once and the setup call is retried 2500 ms later on the main thread.
        isConnected = false
        Handler(Looper.getMainLooper()).postDelayed({
            // Try to restart the connection to Google Play.
            billingClient.g(this@PurchaseSubscriptionViewModel)
        }, 2500)
    }
}
