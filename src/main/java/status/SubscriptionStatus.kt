package status

import billing.Subscription
import com.tellefen.android.core.ui.UiState

/**
 * The user holds a subscription: the synced status succeeded with a subscription, as
 * CheckForSubscriptionCoroutine sets EGSubscription.isSubscribed.
 */
fun isSubscribed(status: UiState<Subscription, *>?): Boolean = status?.isSuccess == true && status.data != null
