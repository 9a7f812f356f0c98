package com.tellefen.android.core.extensions

import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import androidx.fragment.app.Fragment

/*
 * The helpers the screen routers (app.navigation.SwitchingCallback) call in their plain-function
 * form.
 */

/** Copies every entry of [bundle] onto [builder] as a query parameter ([appendBundleAsQuery]). */
fun appendQueryParameters(builder: Uri.Builder, bundle: Bundle) = builder.appendBundleAsQuery(bundle)

/** A test clock's text for [millis] ([Long.formatClock]). */
fun formatClock(millis: Long): String = millis.formatClock()

/** The time left of a test, [millis], as hours, minutes and seconds. */
fun formatCountdown(millis: Long): String = millis.formatHoursMinutesSeconds()

/** Lets the user feel that a test's time ran out (a long haptic pulse on the screen's view). */
fun signalTimeUp(fragment: Fragment) {
    fragment.view?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
}
