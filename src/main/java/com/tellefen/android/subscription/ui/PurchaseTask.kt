package com.tellefen.android.subscription.ui

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope

/**
 * The store purchase as a coroutine block in its decompiled call form (the payment sheet's Google
 * Play choice launches `PurchaseTask(viewModel, product, activity, null)`; the last argument is the
 * continuation slot, unused): [StartPurchaseCoroutine]'s run.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun PurchaseTask(
    viewModel: PurchaseSubscriptionViewModel,
    product: ProductDetails,
    activity: Activity,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { StartPurchaseCoroutine(viewModel, product, activity).run() }
