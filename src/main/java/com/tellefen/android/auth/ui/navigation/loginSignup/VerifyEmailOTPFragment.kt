/*
 * Screen where the user enters the code sent to an email address. On view creation it binds the
 * views, shows the email, starts a 60-second countdown that keeps resend disabled, and wires the
 * verify and resend buttons. The view model's result is observed to dismiss any progress dialog
 * and hand the new state on. The view references and the timer are released in onDestroyView,
 * while the view model outlives view recreation and keeps the last result.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.tellefen.android.auth.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import java.util.Locale
import java.util.concurrent.TimeUnit

class VerifyEmailOTPFragment : Fragment(R.layout.verify_email_otp) {
  /**
   * Read once on first access; it throws if the arguments lack "email".
   */
  internal val email: String by lazy {
    requireArguments().getString("email")!!
  }

  private var resendButton:MaterialButton? = null
  internal var verifyButton:MaterialButton? = null

  internal var progressDialog:ProgressDialogFragment? = null

  /**
   * Created in onViewCreated, and onDestroyView must run only after that, since reading an
   * uninitialized lateinit throws.
   */
  private lateinit var countDownTimer:CountDownTimer

  /** The email-verification token the route passes ("token"), sent with the OTP. */
  internal val token: String by lazy { requireArguments().getString("token")!! }

  /** The OTP field while the view exists; the verify dialog (DialogClickListener kind 2) reads it. */
  internal var otpLayout: TextInputLayout? = null

  internal val viewModel:EmailOtpViewModel by viewModels()


  override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each required view is looked up by id, and a missing one fails fast with its resource name
    // in the message.
    val emailValueView:AppCompatTextView = view.findViewById(R.id.email_value) ?:
        throw NullPointerException("Missing required view with ID: "+
        view.resources.getResourceName(R.id.email_value))
    val otpCodeField:TextInputLayout = view.findViewById(R.id.otp_code_field) ?:
        throw NullPointerException("Missing required view with ID: "+
        view.resources.getResourceName(R.id.otp_code_field))
    otpLayout = otpCodeField
    resendButton = view.findViewById(R.id.resend_button) ?:
        throw NullPointerException("Missing required view with ID: "+
        view.resources.getResourceName(R.id.resend_button))
    verifyButton = view.findViewById(R.id.verify_button) ?:
        throw NullPointerException("Missing required view with ID: "+
        view.resources.getResourceName(R.id.verify_button))
    emailValueView.text = email.lowercase(Locale.ROOT)
    val millisInFuture:Long = TimeUnit.SECONDS.toMillis(60)
    // Ticks every 1000 ms. The label shows the whole seconds left, truncated, so 44500 ms
    // remaining reads as 44.
    countDownTimer = object : CountDownTimer(millisInFuture,1000) {
      override fun onTick(millisUntilFinished:Long) {
        resendButton?.isEnabled = false
        resendButton?.text =  "${getString(R.string.resend_otp_t)}(${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)})"
      }

      override fun onFinish() {
        resendButton?.isEnabled = true
        resendButton?.text =  getString(R.string.resend_otp_t)
      }
    }.start()
    // Tied to the view's lifecycle, so no updates arrive after onDestroyView. The dialog is
    // dismissed and cleared before each new state is handled.
    viewModel.result.observe(viewLifecycleOwner,Observer {
      progressDialog?.dismiss()
      progressDialog = null
      // The loading dialog and, once the code is verified, the step to the phone's verification.
      app.navigation.SwitchingCallback(3, this).invoke(it)
    })
    resendButton?.setOnClickListener {
      // Back to the email's verification screen, which asks for a new code.
      app.ui.clicks.ActionClickListener(3, this).onClick(it)
    }
    verifyButton?.setOnClickListener {
      // Checks the typed code with the server.
      app.ui.clicks.DialogClickListener(2, this).onClick(it)
    }
  }

  override fun onDestroyView() {
    // Stopped before the buttons are cleared, so no further ticks touch them.
    countDownTimer.cancel()
    super.onDestroyView()
    resendButton = null
    verifyButton = null
    otpLayout = null
  }

  /**
   * Kept across view recreation, so result is put in the initialized state only when the view
   * model is first created.
   */
  class EmailOtpViewModel : ViewModel() {
    val result:MutableLiveData<UiState<String,ServiceException>> = MutableLiveData(UiState.Companion.initialized())

    /** [result] under the name the verify action posts its loading state to. */
    val uiState: MutableLiveData<UiState<String,ServiceException>> get() = result
  }
}
