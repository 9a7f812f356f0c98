/*
 * Hosts the login screen as a Compose view and runs Google sign-in through Credential Manager and
 * Truecaller sign-in through the TcSdk OAuth callback. Both paths end in the activity-scoped
 * LoginViewModel. The fragment observes that view model's loginState to show or dismiss a progress
 * dialog, show errors as toasts, or navigate home on success. The inner LoginEnvironmentAction
 * gives screen content the view models, the fragment and the login triggers. The fragment is the
 * session's Truecaller callback only between onStart and onStop, and it resets loginState when its
 * view is destroyed.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import api.ApiClient
import com.tellefen.android.auth.R
import com.tellefen.android.auth.ui.viewmodels.LoginViewModel
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import authmodels.ProfileUpdateRequest
import session.SessionViewModel

/**
 * Implementing TcOAuthCallback lets the fragment be stored as the session view model's
 * truecallerCallback while it is started.
 */
class LoginFragment : Fragment(), TcOAuthCallback {
    /**
     * The explicit JVM getter name avoids a platform signature clash with the
     * getSessionViewModel() function declared below.
     */
    @get:JvmName("sessionViewModelDelegate")
    private val sessionViewModel: SessionViewModel by activityViewModels()
    /**
     * This is computed once, on first read, and the cast throws at that point if
     * LoginLazyValues(0) yields anything other than a String.
     */
    val serverClientId: Lazy<String> = lazy { LoginLazyValues(0)() as String }
    /**
     * It is built on first use, so serverClientId is only resolved when the Google flow starts.
     * Accounts are not limited to previously authorized ones, and auto-select is requested.
     */
    private  val googleCredentialOption by lazy {
            GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(serverClientId.value)
                 .setAutoSelectEnabled(true)
                .build()
    }
    /**
     * Holds the last Google ID token, set just before the token is passed to the view model.
     */
    var idToken: String? = null
    /**
     * It is lazy because requireContext() throws while the fragment is not attached.
     */
    private val credentialManager by lazy {
        CredentialManager.create(requireContext())
    }
    private val loginFragmentAction by lazy { LoginFragmentAction() }
    /**
     * Set by onSuccess to the Truecaller request, and passed as the last argument of every later
     * Google login.
     */
    @JvmField
    var pendingLogin: ProfileUpdateRequest? = null
    private val authViewModelLazy by lazy { LoginEnvironmentAction() }
    /**
     * As with the session delegate, the getter is renamed so it does not clash with
     * getLoginViewModel() below.
     */
    @get:JvmName("loginViewModelDelegate")
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * A dialog that is still showing is reused, and a dismissed or missing one is replaced by a
     * new instance when progress is reported.
     */
    var progressDialog : ProgressDialogFragment? = null

    /**
     * The getters return the fragment's activity-scoped view models and the fragment itself, and
     * the perform methods forward to LoginFragmentAction.
     */
    private inner class LoginEnvironmentAction : Environment.EnvironmentAction {
        override fun getLoginViewModel(): LoginViewModel = this@LoginFragment.loginViewModel
        override fun getSessionViewModel(): SessionViewModel = this@LoginFragment.sessionViewModel
        override fun performLogin() = loginFragmentAction.loginWithGoogle()
        override fun performTruecallerLogin() = loginFragmentAction.loginWithTrueCaller()
        override fun getFragment(): LoginFragment = this@LoginFragment
    }

    private inner class LoginFragmentAction  {
        fun loginWithGoogle(){
            startWithGoogle()
        }
        fun loginWithTrueCaller(){

        }
    }

    // Shown only for errors that need the user to act on the given e-mail address
    @Composable
    fun ErrorBanner(error: ServiceException?, email: String) {
        // The banner is visible only for these two error codes, so a null error or any other code
        // hides it, with an animated transition.
        AnimatedVisibility(
            visible = error?.code == "auth/user-password-change-required"
                    || error?.code == "auth/email-not-verified"
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0F)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(id = 2131100581), RoundedCornerShape(4.dp))
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Any text inside ErrorDescriptionBox that does not set its own color is drawn in
                // white on the banner background.
                CompositionLocalProvider(LocalContentColor provides Color.White) {
                    ErrorDescriptionBox(error, this@LoginFragment, email)
                }
            }
        }
    }

    /**
     * Returns a ComposeView instead of inflating a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?)=ComposeView(requireContext())
        .apply {
            // The composition is disposed with the view tree's lifecycle, which follows the
            // fragment's view and not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    // LoginContent returns a composable, which is invoked directly with the
                    // current composer and a changed mask of 0.
                    LoginContent(fragment = this@LoginFragment)(androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    /**
     * The flow runs in the view lifecycle scope, so it is cancelled if the view is destroyed while
     * the credential picker is open.
     */
    fun startWithGoogle(){
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleCredentialOption)
            .build()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Stored credential state is cleared before every request, so each attempt starts
                // without the previous sign-in's state.
                credentialManager.clearCredentialState(ClearCredentialStateRequest())
                val response = credentialManager.getCredential(requireContext(), request)
                val credential = response.credential
                if (credential is CustomCredential
                    && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    // Use googleIdTokenCredential and extract the ID to validate and
                    // authenticate on your server
                    val googleIdTokenCredential = GoogleIdTokenCredential
                        .createFrom(credential.data)
                    googleIdTokenCredential.idToken.let {
                        idToken = it
                        // The token goes to the view model together with pendingLogin, which stays
                        // null until a Truecaller success sets it.
                        getLoginViewModel().loginWithGoogle(it, null, null, pendingLogin)
                    }
                } else {
                    // An Error is not an Exception, so the catch below does not handle it
                    throw Error("Unknown type of credentials")
                }
            } catch (e: Exception) { ApiClient.reportError(e)
            // UI feedback is skipped when the fragment is detached, because requireContext() would
            // throw.
            if(isAdded){
                // A cancelled picker is still reported above but ends without a toast, while every
                // other exception shows one.
                if(e is GetCredentialCancellationException){
                    return@launch
                }
                Toast.makeText(requireContext(), "Failed to login with google! Try Again",Toast.LENGTH_LONG).show()
            }
            }
        }
    }

    fun getSessionViewModel(): SessionViewModel = sessionViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle removes this observer when the view is destroyed. Each
        // UiState maps to exactly one branch here.
        getLoginViewModel().loginState.observe(viewLifecycleOwner) { state ->
            state.handle(onPostState = {
                progressDialog?.dismiss()
                findNavController().navigate(R.id.main_action_login_to_home)
            }, onPreState = {
                progressDialog?.dismiss()
            }, onProgress = {
                progressDialog = progressDialog?.run {
                    // A dialog that is still showing is kept. Otherwise a fresh
                    // ProgressDialogFragment is created, which also happens when progressDialog is
                    // null.
                    if(!isDismissed)return@run this
                    ProgressDialogFragment()
                }?:ProgressDialogFragment()
                progressDialog?.show(childFragmentManager,"")
            }, onError = { error ->
                progressDialog?.dismiss()
                Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
            })
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is forwarded, and only when the session reports Truecaller as
        // usable. Any other result is ignored after the super call.
        if(requestCode==100){
            getSessionViewModel().takeIf { it.isTruecallerUsable() }?.let {
                TcSdk.getInstance()
            }?.onActivityResultObtained(requireActivity(),requestCode,resultCode,data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is activity-scoped and outlives this view, so resetting loginState to the
        // pre-state keeps a recreated view's new observer from replaying the last success or
        // error.
        getLoginViewModel().loginState.value = UiState.preState(UiState.EMPTY)
    }

    private fun getLoginViewModel(): LoginViewModel = loginViewModel

    /**
     * Shows a generic toast only while attached, and the error details are not used.
     */
    override fun onFailure(tcOAuthError: TcOAuthError) {
        if(isAdded)Toast.makeText(requireContext(), "Failed to login! Try again",Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        // The fragment receives Truecaller results only while it is started.
        getSessionViewModel().truecallerCallback = this
    }

    override fun onStop() {
        super.onStop()
        // Clearing the callback here stops a stopped fragment from receiving results.
        getSessionViewModel().truecallerCallback = null
    }

    /**
     * Combines the session's code verifier and request state with the SDK's authorization code
     * into one request, then starts the Truecaller login.
     */
    override fun onSuccess(tcOAuthData: TcOAuthData) {
        val sessionViewModel = getSessionViewModel()
        val request = ProfileUpdateRequest(
            sessionViewModel.codeVerifier.value!!,
            tcOAuthData.authorizationCode,
            sessionViewModel.requestState.value
        )
        with(getLoginViewModel()){
            // postValue can be called from any thread, and the progress state reaches the observer
            // before the login runs on IO.
            loginState.postValue(UiState.progress(UiState.EMPTY))
            // The login runs in the view model's scope, so it continues even if this fragment's
            // view goes away.
            viewModelScope.launch(Dispatchers.IO) {
                loginWithTrueCaller(request)
            }
        }
        // The request is kept so that a later Google sign-in passes it along as pendingLogin.
        pendingLogin = request
    }

    override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {

    }


    /** True on a Firebase Test Lab device, where the Google and Truecaller buttons stay hidden. */
    val signupModeLazy: Lazy<Any> = lazy(com.tellefen.android.auth.ui.navigation.loginSignup.LoginEnvironmentAction(this, 0))

    /** The login view model, for the screen's content. */
    fun getAuthViewModel(): LoginViewModel = loginViewModel

    /** [ErrorBanner] as the decompiled screen content calls it, with its composer. */
    @Suppress("UNUSED_PARAMETER")
    fun LoginErrorEffect(error: ServiceException?, email: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        composehelpers.ComposerCalls.run(composer) { ErrorBanner(error, email) }


    /** Where the email sign-in runs its steps: the main thread. */
    inner class AuthActions {
        /**
         * Returns a main-thread executor built from the fragment's context, and requireContext()
         * throws if this is called after the fragment detaches.
         */
        fun loginExecutor(): java.util.concurrent.Executor = androidx.core.content.ContextCompat.getMainExecutor(requireContext())
    }

    /** The email sign-in's steps, as the login button's action reaches them. */
    val authViewModel: AuthActions get() = AuthActions()

}
