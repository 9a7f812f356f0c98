/*
 * Runs a phone-number verification screen in a signup flow, drawn with Compose inside a fragment
 * and backed by a nested view model that holds the number, the SMS code and the server results as
 * LiveData and Compose state. The number can be confirmed through the TcSdk authorization flow,
 * whose onSuccess fills loginRequest, or directly; both routes end in handleArguments, which picks
 * email signup or Google login from the fragment arguments. Alongside, the Play services SMS User
 * Consent and SMS Retriever APIs deliver the code message: smsReceiver is registered between
 * onResume and onPause and hands the consent intent to consentLauncher. Observers set in
 * onViewCreated toast messages and navigate up once a login response arrives.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskExecutors
import com.google.gson.reflect.TypeToken
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import com.tellefen.android.auth.ui.viewmodels.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import authmodels.AuthResponse
import authmodels.ChartData2
import authmodels.CreateEmailValidateRequest
import authmodels.ProfileUpdateRequest
import api.ApiClient
import shared.SignupActivityViewModel

class PhoneVerificationFragment : Fragment(), TcOAuthCallback {
    /**
     * Shared with the hosting activity, so the TcSdk callback slot, FCM token and app version it
     * holds outlive this fragment; the two view models below are scoped to this fragment only.
     */
    val activityViewModel by activityViewModels<SignupActivityViewModel>()
    val viewModel by viewModels<PhoneVerificationViewModel>()
    val authViewModel by viewModels<LoginViewModel>()
    /**
     * Stays null unless TcSdk reported success; whatever it holds is passed unchanged to both the
     * email signup and the Google login calls.
     */
    var loginRequest: ProfileUpdateRequest? = null
    /**
     * Set in a field initializer because activity-result launchers must be registered before the
     * fragment is created; the consent screen's result goes to SmsCodeReceiver.
     */
    val consentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SmsCodeReceiver(this))
    /**
     * Lazy because requireActivity throws before the fragment is attached; the client is first
     * built when handleArguments runs.
     */
    val smsRetrieverClient by lazy { SmsRetriever.getClient(requireActivity()) }

    /**
     * Outlined button for the verify action; the caller decides both whether it is enabled and
     * what a tap does.
     */
    @Composable
    fun renderActionButton(enabled: Boolean, onClickAction: () -> Unit) =
        OutlinedButton(
            onClick = onClickAction,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            enabled = enabled,
            shape = CircleShape,
        ) { Text("Verify OTP") }

    @Composable
    fun PhoneVerificationContent() =
        Column(
            modifier = Modifier.fillMaxHeight().padding(top = 56.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                "अपने फ़ोन नंबर \nको सत्यापित करें",
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(20.dp),
                fontFamily = FontFamily.Serif,
                fontWeight = FontWeight.Bold,
                fontSize = TextUnit(30f, TextUnitType.Sp)
            )
            Text(
                "फ़ोन नंबर प्रमाणीकरण",
                modifier = Modifier.padding(20.dp),
                fontFamily = FontFamily.Serif,
                textAlign = TextAlign.Center,
                fontSize = TextUnit(30f, TextUnitType.Sp),
                fontWeight = FontWeight.Bold,
            )

            // The field reads and writes the view model's Compose state directly, so each
            // keystroke recomposes this content with the new number.
            OutlinedTextField(
                value = viewModel.phoneInput.value,
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                onValueChange = { viewModel.phoneInput.value = it },
            )

            Text("सेवा शर्तों डेटा उपयोग और गोपनीयता पर होगी.", modifier = Modifier.padding(20.dp, 30.dp, 20.dp), textAlign = TextAlign.Center)
            // Enabled only once a default country has loaded and the typed text has at least 9
            // characters; the count includes any dial code or spaces typed, so "+91987654" already
            // qualifies.
            renderActionButton(
                (viewModel.countryResult.value?.data != null) && (viewModel.phoneInput.value.length >= 9)
            ) {
                // With TcSdk available the tap asks it for an authorization code, and onSuccess
                // later calls handleArguments; otherwise the arguments are handled at once with
                // loginRequest as it stands.
                if (activityViewModel.isTruecallerAvailable())
                    TcSdk.getInstance()?.getAuthorizationCode(this@PhoneVerificationFragment)
                else
                    handleArguments()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, while a missing key just
        // leaves null, which later decides the branch handleArguments takes.
        viewModel.email = requireArguments().getString("email")
        viewModel.token = requireArguments().getString("token")
        viewModel.googleToken = requireArguments().getString("googleToken")
        // Starts SMS User Consent listening with a null sender, so a code message from any number
        // can raise the consent prompt that reaches smsReceiver.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also { view: ComposeView ->
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // MdcTheme maps the app's Material Components theme onto Compose's MaterialTheme, so
            // the content follows the same colors and type.
            view.setContent { MdcTheme { PhoneVerificationContent2(this)(androidx.compose.runtime.currentComposer, 0) } }
        }

    override fun onResume() {
        super.onResume()
        // From API 33 a runtime receiver must declare whether it is exported; it is exported
        // because Play services sends the broadcast from another app, and SEND_PERMISSION limits
        // senders to holders of that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireContext().registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        else
            requireContext().registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onStart() {
        super.onStart()
        // Set only while started and cleared in onStop, so the activity-scoped view model holds no
        // reference to a stopped fragment.
        activityViewModel.tcOAuthCallback = this
    }

    override fun onStop() {
        super.onStop()
        activityViewModel.tcOAuthCallback = null
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws if the receiver is not registered; runCatching absorbs that.
        runCatching { requireContext().unregisterReceiver(smsReceiver) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any message carried by the token result is shown as a toast; states without data show
        // nothing.
        viewModel.tokenResult.observe(viewLifecycleOwner) { state ->
            state.data?.let { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
        }
        // A number the server refuses (its code not sent) is told.
        viewModel.tokenResult.observe(viewLifecycleOwner, app.ui.callbacks.SwitchingCallback(3, this))
        viewModel.authCodeResult.observe(viewLifecycleOwner) { state ->
            state.data?.let { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
        }
        // A login response from either view model ends this screen by returning to the previous
        // destination.
        viewModel.loginResult.observe(viewLifecycleOwner) { state ->
            state.data?.let { findNavController().navigateUp() }
        }
        authViewModel.loginState.observe(viewLifecycleOwner) { state ->
            state.data?.let { findNavController().navigateUp() }
        }
        // The number's code checked, the screen goes on as its button does (a failed check is told).
        viewModel.authCodeResult.observe(viewLifecycleOwner) { state -> PhoneVerificationCallback(this, 0)(state) }
        // Asks TcSdk for an authorization code as soon as the view exists, so no tap is needed
        // when that succeeds.
        if (activityViewModel.isTruecallerAvailable()) TcSdk.getInstance()?.getAuthorizationCode(this)
    }

    override fun onSuccess(tcOAuthData: TcOAuthData) {
        with(activityViewModel) {
            // The FCM token must already be a String, since the cast throws on null or any other
            // type; the app version may be null.
            loginRequest =
                ProfileUpdateRequest(fcmToken.value as String, tcOAuthData.authorizationCode, appVer.value as String?)
            handleArguments()
        }
    }

    override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
    }

    override fun onFailure(tcOAuthError: TcOAuthError) {
        // The callback can arrive after the fragment is detached, when requireContext would throw,
        // so isAdded is checked first.
        if (isAdded) Toast.makeText(requireContext(), "Failed to login! Try again", Toast.LENGTH_SHORT).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, returnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, returnedIntent)
        // Only request code 100 is forwarded, and only when TcSdk is available; any other result
        // goes no further than the superclass.
        if (requestCode == 100 && activityViewModel.isTruecallerAvailable()) TcSdk.getInstance()
            ?.onActivityResultObtained(requireActivity(), requestCode, resultCode, returnedIntent)
    }

    /**
     * Kept as one property so the same instance is registered in onResume and unregistered in
     * onPause.
     */
    val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any exception thrown while reading the broadcast is swallowed here, so a malformed
            // intent is dropped silently.
            runCatching {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val status = extras?.let {
                        // A missing status key yields null, which the when below does not match;
                        // the typed getParcelable overload is used from API 33, the untyped one
                        // before.
                        if (!it.containsKey(SmsRetriever.EXTRA_STATUS)) null
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
                        else it.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
                    }
                    // Only SUCCESS acts; a timeout or any other status code is ignored.
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val consentIntent = extras?.let {
                                if (!it.containsKey(SmsRetriever.EXTRA_CONSENT_INTENT)) null
                                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                                else it.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            }
                            // Launching shows the user-consent screen, whose result comes back
                            // through consentLauncher; a missing consent activity is logged
                            // instead of thrown.
                            consentIntent?.let {
                                try {
                                    consentLauncher.launch(it)
                                } catch (e: ActivityNotFoundException) {
                                    ApiClient.ErrorLogger.log(e)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Being a fragment-scoped ViewModel, it survives configuration changes, so the typed number
     * and code are kept across rotation.
     */
    class PhoneVerificationViewModel : ViewModel() {
        /**
         * Each result starts idle and is typed by its data and ServiceException.
         */
        val countryResult = MutableLiveData(UiState.idle<ChartData2, ServiceException>())
        val tokenResult = MutableLiveData(UiState.idle<String, ServiceException>())
        val authCodeResult = MutableLiveData(UiState.idle<String, ServiceException>())
        val loginResult = MutableLiveData(UiState.idle<AuthResponse, ServiceException>())
        var email: String? = null
        var token: String? = null
        /**
         * Compose state rather than LiveData, so the text field reads it directly without an
         * observer.
         */
        val phoneInput = mutableStateOf("")
        @JvmField
        val otpInput = mutableStateOf("")
        var googleToken: String? = null
        val countriesResult = MutableLiveData(UiState.idle<List<ChartData2>, ServiceException>())

        /** The country the number is taken in: the server's default until the user picks one. */
        val defaultInfo: MutableLiveData<UiState<ChartData2, ServiceException>> get() = countryResult

        init {
            // These read the LiveData values once, at construction, so later updates to
            // countryResult or tokenResult do not reach the inputs.
            viewModelScope.launch(Dispatchers.IO) { phoneInput.value = countryResult.value?.data?.dialCode ?: "" }
            viewModelScope.launch(Dispatchers.IO) { otpInput.value = tokenResult.value?.data ?: "" }
            // The default country (its dial code prefixes the number, and the button waits on it)
            // and the list of supported countries come from the server.
            viewModelScope.launch { LoadDefaultInfoCoroutine(this@PhoneVerificationViewModel)(this) }
            viewModelScope.launch { loadSupports() }
        }

        /**
         * Prefixes the country's dial code, or "+91" if none has loaded, and strips every copy of
         * that code from the trimmed input so it is not doubled: with "+91", both " +919876543210
         * " and "9876543210" give "+919876543210".
         */
        fun getFullPhoneNumber() = (countryResult.value?.data?.dialCode
            ?: "+91") + phoneInput.value.trim().replace(countryResult.value?.data?.dialCode ?: "+91", "")

        /** A code read from the SMS goes into the code field as if typed. */
        fun updateCode(code: String) = setOtpInput(code)

        // Keeps the OTP without whitespace and dots
        fun setOtpInput(otpInput: String) {
            // Rebuilds the string character by character, so "12 3.456" becomes "123456".
            this.otpInput.value = buildString {
                otpInput.forEach {
                    // return@forEach skips only the current character, acting like continue.
                    if (it.isWhitespace() || (it == '.')) return@forEach
                    append(it)
                }
            }
        }
    }

    /** The screen's view model, for the SMS code receiver. */
    @JvmName("phoneViewModel")
    fun getViewModel(): PhoneVerificationViewModel = viewModel

    /**
     * Chooses the sign-in route from what the arguments hold: email signup first, Google login
     * second, otherwise back.
     */
    fun handleArguments() {
        if (arguments == null) {
            findNavController().navigateUp()
            return
        }
        // The "request" argument is JSON; a missing key or a parse failure gives null, which drops
        // through to the Google branch.
        val emailValidateRequest = requireArguments().getString("request")?.let { request ->
            runCatching {
                ApiClient.gson.fromJson<CreateEmailValidateRequest>(request, object : TypeToken<CreateEmailValidateRequest>() {}.type)
            }.getOrNull()
        }
        if (emailValidateRequest != null && viewModel.email != null && viewModel.token != null) {
            // The SMS Retriever is started first so it is already listening when the code message
            // arrives; signup runs only once it has started, on the main thread.
            val task = smsRetrieverClient.startSmsRetriever()
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                authViewModel.signUpWithEmail(emailValidateRequest, viewModel.getFullPhoneNumber(), loginRequest)
            }
            // If the retriever cannot start, signup is never called; the failure goes to
            // SmsCodeReceiver.
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, SmsCodeReceiver(this))
        } else if (viewModel.googleToken != null) {
            // googleToken is a var, so Kotlin cannot smart-cast it after the null check and !! is
            // needed; the code passed is authCodeResult's data, or an empty string when it has
            // none.
            authViewModel.loginWithGoogle(
                viewModel.googleToken!!,
                viewModel.getFullPhoneNumber(),
                viewModel.authCodeResult.value?.data ?: "",
                loginRequest
            )
        } else {
            // Without an email request or a Google token there is nothing to submit, so the screen
            // is left.
            findNavController().navigateUp()
        }
    }
}
