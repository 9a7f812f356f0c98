package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import authmodels.AuthResponse
import authmodels.ChartData2
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import kotlinx.coroutines.V_2
import kotlinx.coroutines.launch

/*
 * The phone screen's content (PhoneVerificationContent2: the number with its country, the code
 * sent to it, the list of countries) reads the screen's view model and fragment under other names:
 * the country (screenState, which the country list sets and the retry reloads), the countries
 * (listState), the code request (emailUiState) and its check (phoneUiState), the number (otp) and
 * the code typed (emailUser), the phone sign-in's result (detailState).
 */

val PhoneVerificationFragment.PhoneVerificationViewModel.screenState: MutableLiveData<UiState<ChartData2, ServiceException>>
    get() = countryResult

val PhoneVerificationFragment.PhoneVerificationViewModel.listState: MutableLiveData<UiState<List<ChartData2>, ServiceException>>
    get() = countriesResult

val PhoneVerificationFragment.PhoneVerificationViewModel.detailState: MutableLiveData<UiState<AuthResponse, ServiceException>>
    get() = loginResult

val PhoneVerificationFragment.PhoneVerificationViewModel.emailUiState: MutableLiveData<UiState<String, ServiceException>>
    get() = tokenResult

val PhoneVerificationFragment.PhoneVerificationViewModel.phoneUiState: MutableLiveData<UiState<String, ServiceException>>
    get() = authCodeResult

val PhoneVerificationFragment.PhoneVerificationViewModel.otp: MutableState<String>
    get() = phoneInput

val PhoneVerificationFragment.PhoneVerificationViewModel.emailUser: MutableState<String>
    get() = otpInput

/** The request states are LiveData: the content collects them as the view model publishes them. */
@Composable
fun <T> LiveData<T>.collectAsState(): State<T?> = observeAsState()

/** Sends a code to the number (the code field cleared first), as the screen's own request does. */
fun PhoneVerificationFragment.PhoneVerificationViewModel.resetEmailState() {
    otpInput.value = ""
    viewModelScope.launch(V_2.b, block = SubmitPhoneCoroutine(this, null))
}

/** Checks the code typed for the number. */
fun PhoneVerificationFragment.PhoneVerificationViewModel.verifyPhoneOtp() {
    viewModelScope.launch(V_2.b, block = PhoneSubmitOtpContinuation(this, null))
}

/** After a failed sign-in the number is taken again: the code, its check and the result start over. */
fun PhoneVerificationFragment.PhoneVerificationViewModel.resetPhoneState() {
    tokenResult.value = UiState.idle()
    authCodeResult.value = UiState.idle()
    loginResult.value = UiState.idle()
}

/** The number as typed, through the phone field's filter (PhoneVerificationCallback kind 1). */
fun PhoneVerificationFragment.onOtpTypingStarted(text: String) {
    PhoneVerificationCallback(this, 1)(text)
}

/** The code as typed (PhoneVerificationResultCallback kind 1). */
fun PhoneVerificationFragment.onEmailUserTypingStarted(text: String) {
    PhoneVerificationResultCallback(this, 1)(text)
}

/** Sends the code again, the keyboard hidden (UiActionLambda kind 0). */
fun PhoneVerificationFragment.sendEmailOtpToUser() {
    UiActionLambda(this, 0, null)()
}

/** The form's button ([PhoneVerificationFragment.renderActionButton]). */
@Composable
fun PhoneVerificationFragment.ContinueButton(enabled: Boolean, onClick: () -> Unit) = renderActionButton(enabled, onClick)

/** The number checked, the sign-up goes on as the screen's button takes it ([PhoneVerificationFragment.handleArguments]). */
fun PhoneVerificationFragment.onRequestSucceeded() = handleArguments()

/** The country list's parts: its items, its search field and its back action. */
typealias PhoneVerificationListContent = LazyListContent

typealias FragmentAction = PhoneVerificationAction

typealias LoginStateFactory = LoginStateInitializer

@Suppress("UNCHECKED_CAST")
fun UiStateErrorText(search: MutableState<*>): @Composable () -> Unit = { ErrorMessageContent(search as MutableState<String>) }

@Suppress("UNCHECKED_CAST")
fun StateAction(state: MutableState<*>, kind: Int) = StateActionLambda(state as MutableState<Any?>, kind)

/** NavController.navigate(route) in the call form PhoneVerificationResultCallback uses. */
fun androidx.navigation.NavController.Companion.t(controller: androidx.navigation.NavController, route: String) = controller.navigate(route)
