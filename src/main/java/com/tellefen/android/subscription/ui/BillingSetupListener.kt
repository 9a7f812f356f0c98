package com.tellefen.android.subscription.ui

import H1.f_2
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Unlike the view model's own handler, a non-zero result does nothing here and nothing is retried.
 */
internal class BillingSetupListener(private val viewModel: PurchaseSubscriptionViewModel, private val callback: StartPurchaseBillingCoroutine): f_2 {
    override fun h(result: BillingResult) {
        if (result.responseCode==0) {
            viewModel.isConnected = true
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO, LoadSubscriptionContinuation(viewModel))
            }
            // The calling thread is blocked until the callback returns.
            runBlocking {
                callback.invoke()
            }
        }
    }

    override fun j() {
        viewModel.isConnected = false
    }
}
