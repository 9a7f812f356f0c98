/*
 * Sends a gift card redemption request to the subscription service and returns its response
 * unchanged, so any error propagates to the caller.
 */
package com.tellefen.android.core.services.subscription

import billing.GiftCardRedeemRequest
import billing.GiftCardRedeemResponse
import responses.DataResponse

suspend fun GiftCardRedeemCoroutine(
    body: GiftCardRedeemRequest
): DataResponse<GiftCardRedeemResponse> {
    val api = EGSubscription.getService()
    return api.redeemGiftCard(body)
}
