/*
 * Runs one subscription sync by calling SubscriptionService.syncSubscription(true), suspending
 * until that call returns.
 */
package com.tellefen.android.subscription.ui.components

import com.tellefen.android.core.services.subscription.EGSubscription as SubscriptionService

class SubscriptionStatusObserverCoroutine {
    suspend fun run() {
        suspend fun syncSubscription() = SubscriptionService.syncSubscription(true)
        syncSubscription()
    }
}
