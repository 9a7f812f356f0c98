package com.tellefen.android.auth.ui.navigation.profile

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.pastyearquestion.models.SingleGroupAnalysis
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles two click actions by code. Code 0 validates the password-reset form of
 * UserProfileChangePasswordFragment and submits it, and any other value starts the quiz task for a
 * SingleGroupAnalysis on the IO dispatcher.
 */
class ResetPasswordClickListener(
    private val fragment: Fragment,
    private val argument: Any?,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.action) {
            0 -> {
                val passwordFragment = this.fragment as UserProfileChangePasswordFragment
                // A null binding or missing EditText yields an empty string; only the OTP is
                // trimmed, so spaces in the passwords are kept and compared as typed.
                val code = (passwordFragment.binding?.let {
                    (it.otpInput as TextInputLayout).editText?.text?.toString()
                } ?: "").trim()
                val newPassword = passwordFragment.binding?.let {
                    (it.passwordInput as TextInputLayout).editText?.text?.toString()
                } ?: ""
                val confirmPassword = passwordFragment.binding?.let {
                    (it.confirmPasswordInput as TextInputLayout).editText?.text?.toString()
                } ?: ""
                // Checks run in order and stop at the first failure, e.g. an OTP of "  " trims to
                // empty and shows OTP Required even if the passwords also differ.
                if (code.length == 0) {
                    Toast.makeText(passwordFragment.requireContext(), "OTP Required", Toast.LENGTH_LONG).show()
                } else if (newPassword.length == 0) {
                    Toast.makeText(passwordFragment.requireContext(), "Password Required", Toast.LENGTH_LONG).show()
                } else if (confirmPassword != newPassword) {
                    Toast.makeText(passwordFragment.requireContext(), "Confirm password don't match", Toast.LENGTH_LONG)
                        .show()
                } else {
                    val viewModel = passwordFragment.forgotPasswordViewModel.value
                    val token = passwordFragment.token
                    // argument must be a String and is passed as the first parameter, ahead of the
                    // OTP, the fragment's token and the new password.
                    viewModel.resetPassword(this.argument as String, code, token, newPassword)
                }
            }

            else -> {
                val groupFragment = this.fragment as TestAnalysisGroupFragment.SingleGroupFragment
                val group = this.argument as SingleGroupAnalysis
                // Bound to the view lifecycle scope, the quiz task is cancelled if the fragment's
                // view is destroyed.
                groupFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    TestAnalysisGroupFragment.SingleGroupFragment.QuizItemTask(groupFragment, group)()
                }
            }
        }
    }
}
