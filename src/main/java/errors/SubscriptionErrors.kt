package errors

import com.tellefen.android.core.ServiceException

/** True for the server's answer that the user holds no subscription. */
fun ServiceException.isNoSubscriptionError(): Boolean =
    code == "subscription/not-subscribed" || code == "not-subscribed"
