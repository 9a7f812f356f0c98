/* Stand-in for Razorpay's PaymentResultListener (see Checkout.kt): the activity that hears a checkout's outcome. */
package com.razorpay

interface PaymentResultListener {
    fun onPaymentSuccess(razorpayPaymentId: String?)

    fun onPaymentError(code: Int, response: String?)
}
