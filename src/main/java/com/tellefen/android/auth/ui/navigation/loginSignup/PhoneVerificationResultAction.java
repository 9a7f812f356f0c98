/*
 * Runs the phone-verification primary action. When $hasResult is set, it hides the keyboard if a
 * controller was given. It then launches, on the view model's scope, either
 * PhoneSubmitOtpContinuation (when $requestOtp is set) or SubmitPhoneCoroutine after clearing the
 * OTP input. Otherwise it calls the fragment's handleArguments. All four values are captured at
 * construction, so the branch is fixed when the action is created, not when it runs.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.e0_2;

import kotlinx.coroutines.t0_2;

public final class PhoneVerificationResultAction implements J7.a_2 {
    public final boolean $hasResult;
    public final SoftwareKeyboardController $keyboardController;
    public final boolean $requestOtp;
    public final PhoneVerificationFragment this$0;

    public PhoneVerificationResultAction(boolean hasResult, SoftwareKeyboardController keyboardController, boolean requestOtp, PhoneVerificationFragment phoneVerificationFragment) {
        this.$hasResult = hasResult;
        this.$keyboardController = keyboardController;
        this.$requestOtp = requestOtp;
        this.this$0 = phoneVerificationFragment;
    }

    @Override
    public final Object invoke() {
        PhoneVerificationFragment phoneVerificationFragment = this.this$0;
        if (this.$hasResult) {
            SoftwareKeyboardController keyboardController = this.$keyboardController;
            // The controller may be null, and the submit still proceeds with the keyboard left as
            // it is.
            if (keyboardController != null) {
                keyboardController.hide();
            }
            if (this.$requestOtp) {
                PhoneVerificationFragment.PhoneVerificationViewModel viewModel = phoneVerificationFragment.getViewModel();
                t0_2.e(e0_2.b(viewModel), kotlinx.coroutines.V_2.b, null, new PhoneSubmitOtpContinuation(viewModel, null), 2);
            } else {
                PhoneVerificationFragment.PhoneVerificationViewModel viewModel2 = phoneVerificationFragment.getViewModel();
                // Clear any previously entered OTP before submitting the phone number again.
                viewModel2.otpInput.setValue("");
                t0_2.e(e0_2.b(viewModel2), kotlinx.coroutines.V_2.b, null, new SubmitPhoneCoroutine(viewModel2, null), 2);
            }
        } else {
            // With no result, nothing is launched and the keyboard is not touched.
            phoneVerificationFragment.handleArguments();
        }
        return z7.y_2.a;
    }
}
