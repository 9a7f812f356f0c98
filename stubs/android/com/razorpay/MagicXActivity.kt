/*
 * Stand-in for Razorpay's MagicXActivity (the SDK is not served; see Checkout.kt), the screen its
 * checkout opens. No checkout runs here, so b(activity), the runnable the merged app router
 * DispatchTask runs for it (kind 14), closes the screen.
 */
package com.razorpay

import android.app.Activity

open class MagicXActivity : Activity() {
    companion object {
        @JvmStatic
        fun b(activity: MagicXActivity) = activity.finish()
    }
}
