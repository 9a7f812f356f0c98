/*
 * Fetches the gift card list from the subscription service and returns the response unchanged.
 */
package com.tellefen.android.core.services.subscription

import app.store.GiftCard
import responses.ListResponse

suspend fun GiftCardsCoroutine(): ListResponse<GiftCard> {
    val api = EGSubscription.getService()
    return api.getGiftCards()
}
