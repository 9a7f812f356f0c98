package com.tellefen.android.auth.ui.navigation.loginSignup

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import databinding.ForgotPasswordBinding
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class ForgotPasswordFragment : Fragment(R.layout.forgot_password) {

    /** The screen's view model (lazily), which the submit listener reads. */
    @JvmField
    val viewModel = viewModels<ForgotPasswordViewModel>()

    var progressDialog: ProgressDialogFragment? = null

    @JvmField
    var binding: ForgotPasswordBinding? = null

    lateinit var countDownTimer: CountDownTimer

    override fun onDestroyView() {
        // Stop the timer before the view goes away so onTick and onFinish no longer touch the
        // binding.
        countDownTimer.cancel()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ForgotPasswordBinding.bind(view)

        // Both "email" and "token" arguments are required; if either is missing, this throws.
        val email = requireArguments().getString("email")!!
        val token = requireArguments().getString("token")!!

        binding?.emailText?.text = email.lowercase(Locale.ROOT)

        // Resend button stays disabled for 60 seconds and shows the remaining time
        countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(60L), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Disabled again on every tick so that a restart from resend keeps the button
                // locked until onFinish.
                binding?.resendButton?.isEnabled = false
                // Seconds are truncated, so 59 999 ms shows as 59.
                binding?.resendButton?.text =
                    "${getString(R.string.resend_otp)} (${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)})"
            }

            override fun onFinish() {
                binding?.resendButton?.isEnabled = true
                binding?.resendButton?.text = getString(R.string.resend_otp)
            }
        }
        countDownTimer.start()

        viewModel.value.otpState.observe(viewLifecycleOwner) {
            // Every emission dismisses the dialog, including the initial value delivered when
            // observing starts.
            progressDialog?.dismissAllowingStateLoss()
            // The loading dialog, the refusal's message, and on success the note and the login screen.
            LoginSignupLambda(this, 0, email)(it)
        }

        binding?.resendButton?.setOnClickListener {
            // start() restarts the countdown from the full 60 seconds.
            countDownTimer.start()
            // Back to the email's verification screen, which asks for a new code (and its token).
            app.ui.clicks.ActionClickListener(2, this).onClick(it)
        }
        // The code, the password and its confirmation are checked before they go to the server.
        binding?.submitButton?.setOnClickListener(ForgotPasswordSubmitListener(this, email, token))
    }

    class ForgotPasswordViewModel : ViewModel() {
        val otpState = MutableLiveData<UiState<String, ServiceException>>(UiState.initialized())

        fun submitOtp(
            email: String,
            otp: String,
            token: String,
            password: String,
        ) {
            // Set synchronously before the coroutine launches, so observers see loading first.
            otpState.value = UiState.loading()
            viewModelScope.launch {
                try {
                    // verifyEmail must succeed before resetPassword runs. A ServiceException from
                    // either skips the rest and is reported as an error state.
                    EGAuth.verifyEmail(email, otp, token)
                    EGAuth.resetPassword(email, otp, token, password)
                    otpState.value = UiState.success(email)
                } catch (e: ServiceException) {
                    otpState.value = UiState.error(e)
                }
            }
        }

        /** The result of [resetPassword]: loading, then success or the error. */
        val resetState = MutableLiveData<UiState<Unit, ServiceException>>(UiState.initialized())

        /**
         * Sets a new password with the code sent to [email] (the change-password screen, whose
         * Submit has checked the entries): the code is checked, then the password reset.
         */
        fun resetPassword(email: String, otp: String, token: String, password: String) {
            resetState.value = UiState.loading()
            viewModelScope.launch {
                try {
                    EGAuth.verifyEmail(email, otp, token)
                    EGAuth.resetPassword(email, otp, token, password)
                    resetState.value = UiState.success(Unit)
                } catch (e: ServiceException) {
                    resetState.value = UiState.error(e)
                }
            }
        }
    }
}
