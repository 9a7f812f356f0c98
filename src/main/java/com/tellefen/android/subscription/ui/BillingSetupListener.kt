/*
 * Reacts to billing client connection events for a PurchaseSubscriptionViewModel. A successful
 * setup marks it connected, starts loadSubscription on the IO dispatcher and then runs the
 * callback, while a disconnect clears the flag.
 */
package com.tellefen.android.subscription.ui

import com.android.billingclient.api.BillingClientStateListener as f_2
import com.tellefen.android.subscription.ui.StartPurchaseCoroutine.StartPurchaseBillingCoroutine
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class BillingSetupListener(private val viewModel: PurchaseSubscriptionViewModel, private val callback: StartPurchaseBillingCoroutine): f_2 {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode==0) {
            viewModel.isConnected = true
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) { viewModel.loadSubscription() }
            }
            // runBlocking holds the listener's thread until callback.run finishes, and the load
            // launched above runs alongside it without being awaited.
            runBlocking {
                callback.run()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        viewModel.isConnected = false
    }
}
