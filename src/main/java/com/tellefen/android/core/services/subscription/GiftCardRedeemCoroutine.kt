package com.tellefen.android.core.services.subscription

import billing.GiftCardRedeemRequest

/**
 * No IO dispatcher switch or error mapping here, so exceptions reach the caller unchanged.
 */
suspend fun GiftCardRedeemCoroutine(
    body: GiftCardRedeemRequest
): Any? {
    val api = EGSubscription.getService()
    return api.redeemGiftCard(body)
}
