package com.tellefen.android.core.services.subscription

import billing.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shifts the plan and retrieves the current active subscription. Returns the value of
 * the fetched subscription.
 *
 * @throws ServiceException Internet connectivity or internal server errors
 */
suspend fun fetchSubscription(): Subscription? {
    val response = try {
        withContext(Dispatchers.IO) {
            // The shift must finish before the subscription is read. Its response is ignored, but
            // anything it throws aborts the fetch.
            EGSubscription.getService().shiftPlan()
            EGSubscription.getService().getSubscription()
        }
    } catch (e: Throwable) {
        throwServiceError(e)
    }

    // A successful response may still carry null data, which is returned as is.
    if (response.statusCode == 0) {
        val subscription = response.data
        return subscription
    }

    throw response.toException()
}
