package errors

import com.tellefen.android.core.ServiceException

/** True for the server's answer that the user holds no subscription. */
fun ServiceException.isNoSubscriptionError(): Boolean =
    getCode() == "subscription/not-subscribed" || getCode() == "not-subscribed"
