package com.tellefen.android.core.services.subscription

/**
 * Runs on the caller's dispatcher, and failures propagate without ServiceException conversion.
 */
suspend fun GiftCardsCoroutine(): Any? {
    val api = EGSubscription.getService()
    return api.getGiftCards()
}
