/*
 * Launches a background loop that lowers the shared seconds value by one each second until it
 * reaches zero.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun CoroutineScope.ResendCountdownEffect(
    timeLeft: MutableLongState
) {
    // Each call starts its own loop, so two calls on one state would subtract two per second.
    launch(Dispatchers.Default) {
        while (timeLeft.longValue > 0L && isActive) {
            // The value drops before the wait, so 3 shows 2 at once and reaches 0 after two
            // seconds. Cancelling the scope ends the loop at its next check.
            timeLeft.longValue -= 1
            delay(1000L)
        }
    }
}
