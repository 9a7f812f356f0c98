/*
 * Implements perform by asking the wrapped object for the TEXT_HANDLE_MOVE haptic feedback
 * constant.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import androidx.compose.ui.platform.l_2

internal class ViewHapticFeedback(private val view: l_2) : AuthApi {
    override fun perform() {
        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
}
