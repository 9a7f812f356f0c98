package com.tellefen.android.core.services.subscription

import billing.CreateSubscriptionOrderRequest as SubscriptionOrderRequest
import responses.DataResponse

/**
 * This class performs just the calling.
 * Any errors need to be handled by the caller.
 */
class CreateGiftCardOrderCall(
    private val multiply: Int,
    private val productId: String,
    private val currency: String,
    private val gateway: String,
) {
    /**
     * Arguments are positional and ordered differently from the constructor. Reordering them would
     * silently mismatch fields.
     */
    suspend fun run(): DataResponse<*> = EGSubscription.getService().createGiftCardOrder(
        SubscriptionOrderRequest(
            productId,
            currency,
            multiply,
            gateway,
            false,
        ),
    )
}
