/*
 * Starts a subscription purchase for one product. If the view model reports no billing connection,
 * it hands a StartPurchaseBillingCoroutine to a BillingSetupListener and starts the client's
 * connection with it. If the connection is already up, it runs the purchase directly. The nested
 * class wraps the product in a one-item ProductDetailsParams list and launches the billing flow
 * from the given activity, passing the current user's id as the account identifier.
 */
package com.tellefen.android.subscription.ui

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.tellefen.android.auth.EGAuth as AuthManager

internal class StartPurchaseCoroutine(private val viewModel: PurchaseSubscriptionViewModel, private val skuDetails: ProductDetails, private val activity: Activity) {
    suspend fun run() {
        val purchaseAction = StartPurchaseBillingCoroutine(viewModel, skuDetails, activity)

        val startConnectionAction = {
            // start connection

            val billingSetupListener = BillingSetupListener(viewModel, purchaseAction)
            viewModel.billingClient.startConnection(billingSetupListener)
        }

        // When not connected, the purchase is not run here at all; whether it runs later depends
        // on the listener that receives it.
        if(!viewModel.isConnected) {
            startConnectionAction()
        }
        else {
            purchaseAction.run()
        }
    }

    class StartPurchaseBillingCoroutine(private val viewModel: PurchaseSubscriptionViewModel, private val skuDetails: ProductDetails, private val activity: Activity) {
        suspend fun run() {
            fun purchaseAction() {
                val billingClient = viewModel.billingClient
                val skuDetails = this@StartPurchaseBillingCoroutine.skuDetails
                val activity = this@StartPurchaseBillingCoroutine.activity
                val currentUser = AuthManager.getCurrentUser()

                // With no signed-in user, no flow is launched and the call returns without any
                // error.
                currentUser?.let {
                    val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    builder.setProductDetails(skuDetails)

                    val productDetailsParams = builder.build()

                    val productDetailsParamsList = listOf(productDetailsParams)

                    // The user's id ties the purchase to that account in the billing result.
                    val extraParams =
                        BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                            .setObfuscatedAccountId(currentUser.id)

                    billingClient.launchBillingFlow(activity, extraParams.build())
                }
            }

            // launch the billing flow for the signed-in user
            purchaseAction()
        }
    }
}
