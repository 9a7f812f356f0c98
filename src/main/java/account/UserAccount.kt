package account

import com.tellefen.android.core.services.subscription.EGSubscription

/** The signed-in account's entitlement, as the screens that gate premium content ask it. */
object UserAccount {
    /** True only once the subscription service confirmed an active pass for this user. */
    fun isPremium(): Boolean = EGSubscription.isSubscribed.value == true
}
