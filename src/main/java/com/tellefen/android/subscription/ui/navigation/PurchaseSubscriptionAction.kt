package com.tellefen.android.subscription.ui.navigation

/**
 * The plans page's actions on its [fragment], by [kind], under the name its screen calls them by:
 * those of [SubscriptionFragmentAction] (0 gives the page's nav controller, any other
 * kind loads the plans again, the retry button) as a Kotlin function the screen can hold.
 */
class PurchaseSubscriptionAction(fragment: PurchaseSubscriptionFragment, kind: Int) : () -> Any? {
    private val action = SubscriptionFragmentAction(fragment, kind)

    override fun invoke(): Any? = action.invoke()
}
