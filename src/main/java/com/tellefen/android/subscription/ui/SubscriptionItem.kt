package com.tellefen.android.subscription.ui

/**
 * A subscription entry with the [handler] that acts on it; DispatchTask (kind 11) hands the item
 * to its handler.
 */
class SubscriptionItem(val handler: Handler) {
    fun interface Handler {
        fun handle(item: SubscriptionItem)
    }
}
