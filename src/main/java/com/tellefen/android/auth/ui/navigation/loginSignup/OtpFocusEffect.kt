/*
 * Moves focus to the OTP field and raises the software keyboard when the state's status passes
 * either of two checks. A null state passes a null status to both checks. It is not remembered, so
 * each call repeats the request.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.material.pullrefresh.q_2
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState

@ExperimentalComposeUiApi
internal fun OtpFocusEffect(
    otpVerification: UiState<String, ServiceException>?,
    otpFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    // Focus the field and show the keyboard when either status check passes
    if (q_2.B(otpVerification?.status) || q_2.A(otpVerification?.status)) {
        // The requester must already be attached to a focusable modifier, or Compose throws here.
        otpFocusRequester.requestFocus()
        // A null controller skips only the keyboard; focus is still requested.
        keyboardController?.show()
    }
}
