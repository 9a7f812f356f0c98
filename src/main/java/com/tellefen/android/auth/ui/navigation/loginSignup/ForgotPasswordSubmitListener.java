/*
 * Checks the forgot-password form when its submit view is clicked and, if every check passes,
 * hands the email, OTP, verification id and new password to the fragment's view model through
 * submitOtp. The email and verification id are fixed when the listener is built. The OTP and both
 * password fields are read from the fragment's binding at click time, and each falls back to an
 * empty string when the binding, edit text, text or string is null. The checks run in order (OTP
 * present, password present, confirmation equal), and the first one that fails shows a long toast
 * and stops the submit.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import databinding.ForgotPasswordBinding;

public final class ForgotPasswordSubmitListener implements View.OnClickListener {
    public final String $email;
    public final ForgotPasswordFragment $fragment;
    public final String $verificationId;

    public ForgotPasswordSubmitListener(ForgotPasswordFragment forgotPasswordFragment, String email, String verificationId) {
        this.$fragment = forgotPasswordFragment;
        this.$email = email;
        this.$verificationId = verificationId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ForgotPasswordFragment fragment = this.$fragment;
        // The binding is read again for each field, so each of the three lookups handles a null
        // binding on its own.
        ForgotPasswordBinding forgotPasswordBinding = fragment.binding;
        EditText otpEditText;
        Editable otpText;
        String otpInput;
        if (forgotPasswordBinding == null || (otpEditText = forgotPasswordBinding.otpLayout.getEditText()) == null
                || (otpText = otpEditText.getText()) == null || (otpInput = otpText.toString()) == null) {
            otpInput = "";
        }
        // Only the OTP goes through kotlin.text.o_2.r0 before the checks; the password and its
        // confirmation are compared and submitted as typed.
        String otp = kotlin.text.o_2.r0(otpInput).toString();
        ForgotPasswordBinding forgotPasswordBinding2 = fragment.binding;
        EditText passwordEditText;
        Editable passwordText;
        String password;
        if (forgotPasswordBinding2 == null || (passwordEditText = forgotPasswordBinding2.passwordLayout.getEditText()) == null
                || (passwordText = passwordEditText.getText()) == null || (password = passwordText.toString()) == null) {
            password = "";
        }
        ForgotPasswordBinding forgotPasswordBinding3 = fragment.binding;
        String confirmPassword = "";
        if (forgotPasswordBinding3 != null) {
            EditText confirmEditText = forgotPasswordBinding3.confirmPasswordLayout.getEditText();
            if (confirmEditText != null) {
                Editable confirmText = confirmEditText.getText();
                if (confirmText != null) {
                    String value = confirmText.toString();
                    if (value != null) {
                        confirmPassword = value;
                    }
                }
            }
        }
        // Only the first failing check shows a toast. For example, a filled OTP with an empty
        // password shows "Password Required" and never compares the confirmation.
        if (otp.length() == 0) {
            Toast.makeText(fragment.requireContext(), "OTP Required", Toast.LENGTH_LONG).show();
        } else if (password.length() == 0) {
            Toast.makeText(fragment.requireContext(), "Password Required", Toast.LENGTH_LONG).show();
        } else if (!confirmPassword.equals(password)) {
            Toast.makeText(fragment.requireContext(), "Confirm password don't match", Toast.LENGTH_LONG).show();
        } else {
            ((ForgotPasswordFragment.ForgotPasswordViewModel) fragment.viewModel.getValue()).submitOtp(this.$email, otp, this.$verificationId, password);
        }
    }
}
