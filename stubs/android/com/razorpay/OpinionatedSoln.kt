/*
 * Stand-in for a Razorpay checkout helper (the SDK is not served; see Checkout.kt) that the app
 * hands a dialog click its own dialogs do not handle (ActivityDialogClickListener). No checkout
 * runs here, so the click only closes the dialog.
 */
package com.razorpay

import android.app.Activity
import android.content.DialogInterface

object OpinionatedSoln {
    @JvmStatic
    fun b(activity: Activity, dialog: DialogInterface, which: Int) = dialog.dismiss()
}
