/*
 * Hosts a Compose screen for changing the account email, backed by a nested view model that holds
 * the typed text and five request holders. The call made through request returns the old and new
 * codes, which the verify and update requests read when they run. If request has no data yet, each
 * of those codes is passed as an empty string. channelType decides whether the current identity is
 * checked by email or by phone. While the view is started, the fragment collects every request's
 * state, shows a toast on any error and navigates up once the final update succeeds.
 */
package com.tellefen.android.auth.ui.navigation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.tellefen.android.auth.AuthManager
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.R
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.ResultViewModel
import authmodels.ChangeEmailRequest
import authmodels.ChangeEmailResponse
import authmodels.EmailUpdateRequest
import androidx.navigation.fragment.findNavController
import uistate.isError
import uistate.isSuccess
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserProfileChangeEmailFragment : Fragment() {
    /**
     * Fields use Compose mutableStateOf, so the screen recomposes when they change, and the values
     * outlive configuration changes because the model is obtained through viewModels.
     */
    class ChangeEmailViewModel : androidx.lifecycle.ViewModel() {
        private val emailState = mutableStateOf("")
        private val newEmail = mutableStateOf("")
        internal val oldEmail = mutableStateOf("")
        val channelType = mutableStateOf(ChangeEmailRequest.ChannelType.EMAIL)

        /**
         * The email and channel are read each time the load runs, not when the holder is built, so
         * edits made before launching are the ones sent.
         */
        val request = ResultViewModel<ChangeEmailResponse?> { _, _ ->
            EGAuth.RequestHandler.requestChangeEmail(ChangeEmailRequest(getEmail(), getChannelType()))
        }

        /**
         * Sends the new-address code taken from request's response together with the newEmail
         * text.
         */
        val verifyNewEmailRequest = ResultViewModel<Unit> { _, _ ->
            AuthManager.verifyEmail(getEmail(), newEmail.value, request.stateFlow.value.data?.newOtp() ?: "")
        }

        /**
         * The `!!` throws inside the loader when there is no current user or the user has no
         * email.
         */
        val verifyOldEmailRequest = ResultViewModel<Unit> { _, _ ->
            AuthManager.verifyEmail(AuthManager.getCurrentUser()?.email!!, oldEmail.value, request.stateFlow.value.data?.oldOtp() ?: "")
        }

        /**
         * Passes oldEmail, the code typed for the current identity, and throws like the email
         * variant when the user or phone is null.
         */
        val verifyOldPhoneRequest = ResultViewModel<Unit> { _, _ ->
            AuthManager.verifyPhone(AuthManager.getCurrentUser()?.phone!!, oldEmail.value, request.stateFlow.value.data?.oldOtp() ?: "")
        }

        /**
         * Both codes come from request's response, so this must run after request has produced
         * data.
         */
        val changeEmailRequest = ResultViewModel<Unit> { _, _ ->
            EGAuth.RequestHandler.updateEmail(
                EmailUpdateRequest(
                    getEmail(),
                    request.stateFlow.value.data?.newOtp() ?: "",
                    request.stateFlow.value.data?.oldOtp() ?: "",
                    getChannelType()
                )
            )
        }

        /** [changeEmailRequest] and [request] under the names UserProfileChangeEmailAction launches them by. */
        @JvmField
        val changeEmailAction = changeEmailRequest
        @JvmField
        val loadAction = request

        /** The new address as typed; the screen reads it and the field writes it. */
        var email: String
            /**
             * The JvmName overrides keep these accessors from clashing on the JVM with the
             * explicit getEmail() function below.
             */
            @JvmName("emailText") get() = emailState.value
            @JvmName("setEmailText") set(value) { emailState.value = value }

        /** The code sent to the current email or phone, as typed. */
        val currentCode get() = oldEmail

        /** The code sent to the new address, as typed. */
        val newEmailCode get() = newEmail

        fun getEmail(): String {
            return emailState.value
        }

        fun getChannelType(): ChangeEmailRequest.ChannelType {
            return channelType.value
        }
    }

    /**
     * viewModels gives a Lazy, and reading value creates or finds the fragment-scoped instance, so
     * it must not be read before the fragment is attached.
     */
    @JvmField
    internal val viewModel = viewModels<ChangeEmailViewModel>()

    /** Confirms the current identity with its code, over the channel that received it. */
    fun verify() {
        val model = viewModel.value
        // For example, EMAIL selects verifyOldEmailRequest; any other channel value selects
        // verifyOldPhoneRequest.
        val request = if (model.channelType.value == ChangeEmailRequest.ChannelType.EMAIL) model.verifyOldEmailRequest else model.verifyOldPhoneRequest
        // Launched in viewModelScope, so the call is not cancelled when the view is recreated.
        request.launchLoad(model.viewModelScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    // The content is handed the fragment itself, giving it access to viewModel and
                    // verify().
                    ProfileVerifyContent(this@UserProfileChangeEmailFragment)(androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flow is collected in its own launch, so a collector that suspends does not hold up
        // the others.
        viewLifecycleOwner.repeatOnStarted {
            launch {
                viewModel.value.request.stateFlow.collectLatest { state ->
                    if (state.isError()) {
                        // Falls back to the service_exception string when the error carries no
                        // message.
                        Toast.makeText(requireContext(), state.error?.message ?: getString(R.string.service_exception), Toast.LENGTH_LONG).show()
                    }
                }
            }
            launch {
                viewModel.value.verifyNewEmailRequest.stateFlow.collectLatest { state ->
                    if (state.isError()) {
                        Toast.makeText(requireContext(), state.error?.message ?: getString(R.string.service_exception), Toast.LENGTH_LONG).show()
                    }
                }
            }
            launch {
                viewModel.value.verifyOldEmailRequest.stateFlow.collectLatest { state ->
                    if (state.isError()) {
                        Toast.makeText(requireContext(), state.error?.message ?: getString(R.string.service_exception), Toast.LENGTH_LONG).show()
                    }
                }
            }
            launch {
                viewModel.value.verifyOldPhoneRequest.stateFlow.collectLatest { state ->
                    if (state.isError()) {
                        Toast.makeText(requireContext(), state.error?.message ?: getString(R.string.service_exception), Toast.LENGTH_LONG).show()
                    }
                }
            }
            launch {
                viewModel.value.changeEmailRequest.stateFlow.collectLatest { state ->
                    if (state.isError()) {
                        Toast.makeText(requireContext(), state.error?.message ?: getString(R.string.service_exception), Toast.LENGTH_LONG).show()
                    } else if (state.isSuccess()) {
                        // Only the final update's success leaves the screen; success of the other
                        // requests keeps the user here.
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
