/*
 * Runs a change-password screen where the user types a code and a new password twice for the email
 * passed in its arguments. onViewCreated binds the views by hand, reads the email and token,
 * starts a 60-second resend countdown and hooks the view model's state to the dialog and
 * listeners. A resend first fetches a token asynchronously, then calls EGAuth.requestResetPassword
 * in a view-scoped coroutine. The token, progress dialog and binding are shared state: the token
 * is replaced on each resend or code success, and the binding is null once the view is gone.
 */
package com.tellefen.android.auth.ui.navigation.profile

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindings.ChangePasswordBinding
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.R
import com.tellefen.android.auth.ui.navigation.loginSignup.ForgotPasswordFragment
import com.tellefen.android.core.ServiceException
import com.tellefen.android.design.fragments.ProgressDialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import token.TokenResult

internal class UserProfileChangePasswordFragment : Fragment(R.layout.change_password) {
    /**
     * Every path that shows a new dialog dismisses the one held here first, so only the latest
     * dialog is referenced.
     */
    internal var progressDialog: ProgressDialogFragment? = null
    /**
     * Set only when all five views are found and cleared in onDestroyView, so every access uses ?.
     * and late timer ticks or task callbacks do nothing.
     */
    internal var binding: ChangePasswordBinding? = null
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val tokenClient by lazy { TokenClient(requireContext()) }
    private val viewModel: ForgotPasswordFragment.ForgotPasswordViewModel by viewModels()
    /**
     * Kept so a restart can cancel the running timer; two live timers would both write the
     * button's label.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    internal lateinit var token: String

    /**
     * Each tick disables the button and appends whole seconds left; toSeconds truncates, so 42,300
     * ms shows as (42). onFinish re-enables it with the plain label.
     */
    private fun startResendCountdown() {
        resendTimer?.cancel()
        resendTimer = object :
            CountDownTimer(TimeUnit.SECONDS.toMillis(60), 1000) {
            override fun onFinish() {
                binding?.resendButton?.isEnabled = true
                binding?.resendButton?.text = getString(R.string.resend_otp)
            }

            override fun onTick(millisUntilFinished: Long) {
                binding?.resendButton?.isEnabled = false
                binding?.resendButton?.text =
                    getString(R.string.resend_otp) + "(${
                        TimeUnit.MILLISECONDS.toSeconds(
                            millisUntilFinished
                        )
                    })"
            }
        }.also { it.start() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each required view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.confirm_password_layout
        val confirmPasswordLayout = ViewBindings.findChildViewById<View>(view, missingId) as TextInputLayout?
        if (confirmPasswordLayout != null) {
            missingId = R.id.otp_layout
            val otpLayout = ViewBindings.findChildViewById<View>(view, missingId) as TextInputLayout?
            if (otpLayout != null) {
                missingId = R.id.password_layout
                val passwordLayout = ViewBindings.findChildViewById<View>(view, missingId) as TextInputLayout?
                if (passwordLayout != null) {
                    missingId = R.id.resend_button
                    val resendButton = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton?
                    if (resendButton != null) {
                        missingId = R.id.submit_button
                        val submitButton = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton?
                        if (submitButton != null) {
                            // The root is cast to RelativeLayout, so any other root type throws
                            // ClassCastException here.
                            binding = ChangePasswordBinding(
                                view as RelativeLayout,
                                confirmPasswordLayout,
                                otpLayout,
                                passwordLayout,
                                resendButton,
                                submitButton
                            )
                            // A missing "email" or "token" argument throws at the !!; no arguments
                            // bundle at all makes requireArguments throw.
                            val email = requireArguments().getString("email")!!
                            token = requireArguments().getString("token")!!
                            // The resend button starts disabled for the first 60 seconds.
                            startResendCountdown()

                            viewModel.otpState.observe(viewLifecycleOwner) {
                                onOtpStateChanged(AuthState.of(it))
                            }
                            // The reset's loading, refusal and success (ProfileCallbackDispatcher kind 1).
                            viewModel.resetState.observe(viewLifecycleOwner, ProfileCallbackDispatcher(1, this))
                            binding?.resendButton?.setOnClickListener {
                                // The token arrives in a completion listener; the work then runs
                                // in the view's lifecycle scope, so it is cancelled with the view.
                                tokenClient.getToken().addOnCompleteListener { task ->
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        resendOtp(email, task)
                                    }
                                }
                            }
                            // The code and the two entries are checked before the reset is sent.
                            binding?.submitButton?.setOnClickListener(ResetPasswordClickListener(this, email, 0))
                            // Returning here skips the exception below, which is reached only when
                            // one lookup returned null.
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Every state dismisses the current dialog; only InProgress shows a new one, and only Success
     * takes a new token and restarts the countdown.
     */
    private fun onOtpStateChanged(it: AuthState) {
        when (it) {
            is AuthState.Error -> {
                progressDialog?.dismissAllowingStateLoss()
            }
            is AuthState.InProgress -> {
                progressDialog?.dismissAllowingStateLoss()
                progressDialog = ProgressDialogFragment.newInstance()
                progressDialog?.show(childFragmentManager, "loading_dialog")
            }
            is AuthState.Initial -> {
                progressDialog?.dismissAllowingStateLoss()
            }
            is AuthState.IO -> {
                progressDialog?.dismissAllowingStateLoss()
            }
            is AuthState.Success -> {
                progressDialog?.dismissAllowingStateLoss()
                token = it.token
                startResendCountdown()
            }
        }
    }

    /**
     * Shows a loading dialog and disables the button, then either stops on a failed token fetch or
     * sends the request, storing the returned token and restarting the countdown. On a failed
     * fetch or ServiceException the button is re-enabled and a toast is shown; the isActive checks
     * skip UI work once the scope is cancelled.
     */
    private suspend fun CoroutineScope.resendOtp(email: String, args: Task<TokenResult>) {
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = ProgressDialogFragment.newInstance()
        progressDialog?.show(childFragmentManager, "loading_dialog")
        binding?.resendButton?.isEnabled = false
        // When the token fetch failed, no reset request is sent.
        if (!args.isSuccessful) {
            if (isActive) {
                binding?.resendButton?.isEnabled = true
                Toast.makeText(
                    requireContext(),
                    getString(R.string.profile_error_service_exception),
                    Toast.LENGTH_LONG
                ).show()
                progressDialog?.dismissAllowingStateLoss()
            }
            return
        }
        try {
            token = EGAuth.requestResetPassword(email, args.result.getToken() ?: "")
            if (isActive)
                startResendCountdown()
        } catch (e: ServiceException) {
            if (isActive) {
                binding?.resendButton?.isEnabled = true
                Toast.makeText(
                    requireContext(),
                    e.message ?: getString(R.string.profile_error_service_exception),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Reached after both the success and the ServiceException path, so the dialog closes
        // either way.
        if (isActive)
            progressDialog?.dismissAllowingStateLoss()
    }

    /** The screen's view model, as the submit listener reaches it. */
    internal val forgotPasswordViewModel: Lazy<ForgotPasswordFragment.ForgotPasswordViewModel> = lazy { viewModel }


    /** Sends a new code to [email], with a fresh reCAPTCHA token (the resend button's action). */
    internal fun resendOtp(email: String) {
        // Follows the same path as the resend button's click listener in onViewCreated.
        tokenClient.getToken().addOnCompleteListener { task ->
            viewLifecycleOwner.lifecycleScope.launch { resendOtp(email, task) }
        }
    }

}
