package com.tellefen.android.core.services.payment

import app.workers.FirebaseHolder

/** The payment gateway that takes card, UPI and net-banking payments. */
object PaymentGateway {
    /**
     * The gateway in use: Remote Config `payment_gateway`, or Razorpay (whose key is Remote Config
     * `razorpay_key`) when it names none.
     */
    suspend fun fetchGateway(): String =
        FirebaseHolder.getDefaultFirebase().getString("payment_gateway").ifEmpty { "razorpay" }
}
