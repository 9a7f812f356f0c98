/*
 * Shows an email field, checks the address as it is typed, and on the button press asks
 * verificationService.requestOtp for a code, with EmailVerificationCallback receiving the answer.
 * requestCode marks the shared VerificationViewModel as loading and launches
 * EmailVerificationSubmitCoroutine, which writes the outcome into resultLiveData, and the view
 * observes that value. onViewCreated builds the binding from child views and onDestroyView clears
 * it. When an email arrives in the arguments, the request fires once by itself on first creation.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.impl.D_2
import app.ui.callbacks.SwitchingCallback
import com.tellefen.android.auth.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import databinding.EmailVerificationBinding
import handlers.EmailVerificationCallback
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import profile.ProfileViewModel

class EmailVerificationFragment : Fragment(R.layout.ac_all), View.OnClickListener {
    val sessionHelper by lazy { get<SessionHelper>() }
    /**
     * viewModels keeps this instance across configuration changes, so resultLiveData outlives the
     * view that observes it.
     */
    private val viewModel : VerificationViewModel by viewModels<VerificationViewModel>()
    /**
     * The binding is non-null only between a successful onViewCreated and onDestroyView, and every
     * use goes through ?., so late calls do nothing.
     */
    var binding : EmailVerificationBinding? = null
    var progressDialog : ProgressDialogFragment? = null
    /**
     * Built from Koin on first access with the fragment's context, and requireContext throws if
     * that first access happens while detached.
     */
    internal val verificationService: ProfileViewModel by lazy {
        get {
            parametersOf(this@EmailVerificationFragment.requireContext())
        }
    }
    class VerificationViewModel : ViewModel(){
        /**
         * Starting as idle gives a new observer a defined state before any request is made.
         */
        val resultLiveData = MutableLiveData<UiState<String,ServiceException>>(UiState.idle())

        /** [resultLiveData], the name EmailVerificationSubmitCoroutine writes the result under. */
        val _resultLiveData get() = resultLiveData
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup updates id before it runs, so the exception below names the first view that
        // is missing.
        var id = R.id.input_email
        val inputEmail = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_email) as TextInputLayout?
        if (inputEmail != null) {
            id = R.id.email_container
            val emailContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.email_container) as LinearLayout?
            if (emailContainer != null) {
                id = R.id.email_message
                val emailMessage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.email_message) as AppCompatTextView?
                if (emailMessage != null) {
                    id = R.id.btn_request_for_otp
                    val btnRequestForOtp = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_request_for_otp) as MaterialButton?
                    if (btnRequestForOtp != null) {
                        // The root view is cast to RelativeLayout, so any other root type fails
                        // here with a ClassCastException.
                        binding = EmailVerificationBinding(view as RelativeLayout, inputEmail, emailContainer, emailMessage, btnRequestForOtp)
                        binding?.inputEmail?.editText?.setText(requireArguments().getString("email")?:"")
                        binding?.btnRequestForOtp?.setOnClickListener(this@EmailVerificationFragment)

                        // real-time validation
                        binding?.inputEmail?.editText?.addTextChangedListener({ _, _, _, _ -> }, { _, _, _, _ -> }, { this@EmailVerificationFragment.validateEmail() })
                        // Observing with viewLifecycleOwner drops this observer when the view is
                        // destroyed.
                        viewModel.resultLiveData.observe( viewLifecycleOwner, SwitchingCallback(1, this))
                        if ((requireArguments().getString("email")?:"").length > 0 && savedInstanceState == null) binding?.btnRequestForOtp?.performClick()
                        return
                    }
                }
            }
        }
        // a required child view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_request_for_otp -> {
                // An invalid address stops here, and validateEmail has already shown the error
                // text.
                if (!this.validateEmail()) return
                verificationService.requestOtp().addCallback(EmailVerificationCallback(this))
            }
            else -> return
        }
    }
    private fun validateEmail(): Boolean {
        val email = getEmailInput()
        // When D_2.C returns false, the field shows the error; when it returns true, the error is
        // cleared so an old message goes away.
        if (!D_2.C(email)) {
            binding?.inputEmail?.error = getString(R.string.invalid_email)
            return false
        }
        binding?.inputEmail?.error = null
        return true
    }
    internal fun getEmailInput() = binding?.inputEmail?.editText?.text?.toString()?.trim() ?: ""

    /**
     * Asks the server to send a verification code to the typed address, with the reCAPTCHA
     * [recaptcha] token; the result goes to the screen's state.
     */
    internal fun requestCode(recaptcha: String) {
        val email = getEmailInput()
        // The state is set to loading before the launch, so observers see loading before any
        // result.
        viewModel.resultLiveData.value = UiState.loading()
        // EmailVerificationSubmitCoroutine asks for the code the screen's action names
        // ("email_verification" or "reset_password") and sets the result.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so it is cancelled with the view, and a missing
            // "action" is passed as "".
            EmailVerificationSubmitCoroutine(viewModel, requireArguments().getString("action").orEmpty(), email, recaptcha)
        }
    }

}
