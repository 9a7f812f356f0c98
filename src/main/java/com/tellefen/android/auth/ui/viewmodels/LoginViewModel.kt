package com.tellefen.android.auth.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import account.Profile
import authmodels.ProfileUpdateRequest
import authmodels.CreateEmailRequest
import authmodels.CreateEmailValidateRequest
import com.tellefen.android.auth.EGAuth
import api.ApiClient
import requests.RequestedFields

class LoginViewModel : ViewModel() {
    val loginState =
        MutableLiveData(UiState.StateFactory.initialized<Profile, ServiceException>())

    fun loginWithGoogle(
        token: String,
        phone: String?,
        phoneVerificationToken: String?,
        trueProfile: ProfileUpdateRequest?
    ) {
        // Posted before launching so observers see loading. postValue may merge it with a fast
        // result, so only the last value is delivered.
        loginState.postValue(UiState.StateFactory.loading())
        // Runs the network call off the main thread, which is why the results use postValue.
        viewModelScope.launch(Dispatchers.IO) {
            loginWithGoogleCoroutine(
                token,
                phone,
                phoneVerificationToken,
                trueProfile
            )
        }
    }

    /** Signs in with email and password (and the reCAPTCHA token); the result lands in [loginState]. */
    fun loginWithEmail(email: String, password: String, recaptcha: String) {
        loginState.postValue(UiState.StateFactory.loading())
        viewModelScope.launch(Dispatchers.IO) {
            loginWithEmailPasswordCoroutine(email, password, recaptcha)
        }
    }

    /**
     * Creates the account checked by the sign-up screen ([request]) with the phone number given
     * on the phone screen, or the Truecaller profile when one was handed over; the new session's
     * profile lands in [loginState].
     */
    fun signUpWithEmail(request: CreateEmailValidateRequest, phone: String, trueProfile: ProfileUpdateRequest?) {
        loginState.postValue(UiState.StateFactory.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val first = request.name.trim().substringBefore(' ')
            val last = request.name.trim().substringAfter(' ', "").trim().ifEmpty { null }
            try {
                val created = EGAuth.safeCall {
                    EGAuth.api.createEmail(
                        CreateEmailRequest(request.email, phone, first, phone, request.password, last, request.countryCode, trueProfile = trueProfile),
                        ApiClient.gson.toJson(RequestedFields(0))
                    )
                }
                EGAuth.fetchCurrentUser()
                loginState.postValue(UiState.StateFactory.success(Profile(created.data!!.profile)))
            } catch (e: ServiceException) {
                loginState.postValue(UiState.StateFactory.error(e))
            }
        }
    }

    /** Signs in with the code the Truecaller sign-in handed over; callers post the loading state. */
    suspend fun loginWithTrueCaller(request: ProfileUpdateRequest) = loginWithTrueCallerCoroutine(request)
}
