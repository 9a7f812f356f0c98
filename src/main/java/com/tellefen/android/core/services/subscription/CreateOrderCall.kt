package com.tellefen.android.core.services.subscription

import billing.CreateSubscriptionOrderRequest as SubscriptionOrderRequest
import responses.DataResponse

/**
 * This class performs just the calling.
 * Any errors need to be handled by the caller.
 */
class CreateOrderCall(
    private val multiply: Int,
    private val productId: String,
    private val currency: String,
    private val gateway: String,
) {
    /**
     * The positional order differs from the constructor's. Keep productId, currency, multiply and
     * gateway in this sequence.
     */
    suspend fun run(): DataResponse<*> = EGSubscription.getService().placeOrder(
        SubscriptionOrderRequest(
            productId,
            currency,
            multiply,
            gateway,
            false,
        ),
    )
}
