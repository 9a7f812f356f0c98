/*
 * Builds an order request from the caller's arguments and sends it through createOrder, returning
 * the raw DataResponse without any error handling.
 */
package com.tellefen.android.core.services.subscription

import billing.CreateSubscriptionOrderRequest as SubscriptionOrderRequest
import responses.DataResponse

suspend fun CreatePaymentLinkHttpCoroutine(
    multiply: Int,
    productId: String,
    currency: String,
    gateway: String
): DataResponse<*> {
    val api =
        EGSubscription
            .getService()
    // Arguments are reordered here, because this function takes multiply first while the request
    // constructor takes it third.
    return api
        .createOrder(
            SubscriptionOrderRequest(
                productId,
                currency,
                multiply,
                gateway,
                true
            )
        )
}
