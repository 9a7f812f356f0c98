/*
 * Stand-in for Razorpay's Checkout (the checkout SDK is not served by any registry, and no payment
 * gateway can be reached here). It keeps only the members the app calls. Opening it takes no
 * payment: the activity hears, as from a checkout the user closed, that no payment was made.
 */
package com.razorpay

import android.app.Activity
import android.content.Context
import org.json.JSONObject

class Checkout {
    private var keyId: String? = null

    fun setKeyID(keyId: String?) {
        this.keyId = keyId
    }

    fun setImage(image: Int) {}

    /** Answers [PAYMENT_CANCELED] to [activity] (when it listens); no payment is ever made. */
    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as? PaymentResultListener ?: return
        activity.runOnUiThread {
            listener.onPaymentError(PAYMENT_CANCELED, "Payment not made: no payment gateway here (order ${options.optString("order_id")})")
        }
    }

    companion object {
        const val PAYMENT_CANCELED = 0

        @JvmStatic
        fun clearUserData(context: Context) {}
    }
}
