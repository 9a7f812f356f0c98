/*
 * Focuses the verification field and shows the software keyboard when the state's status passes
 * either of two checks. A null state passes a null status to both checks. It runs on every call,
 * so the caller sets how often focus is requested.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.material.pullrefresh.q_2
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState

@ExperimentalComposeUiApi
internal fun VerificationFocusEffect(
    verification: UiState<String, ServiceException>?,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    // Focus the field and show the keyboard when either status check passes
    if (q_2.B(verification?.status) || q_2.A(verification?.status)) {
        // Compose throws if this requester is not yet attached to a focusable modifier.
        focusRequester.requestFocus()
        // When the controller is null, focus still moves but no keyboard is shown.
        keyboardController?.show()
    }
}
