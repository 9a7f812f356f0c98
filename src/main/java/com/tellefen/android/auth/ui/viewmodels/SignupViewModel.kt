package com.tellefen.android.auth.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import authmodels.CreateEmailValidateRequest

class SignupViewModel : ViewModel() {
    /**
     * Starts initialized. It then holds the submitted request on success, or the ServiceException
     * on failure.
     */
    val signupState = MutableLiveData(UiState.StateFactory.initialized<CreateEmailValidateRequest, ServiceException>())

    /** [signupState] under the name the sign-up button's listener (ActionClickListener kind 1) posts to. */
    val signUpState: MutableLiveData<UiState<CreateEmailValidateRequest, ServiceException>> get() = signupState

    /** Sends the sign-up request for email validation; the outcome lands in [signupState]. */
    suspend fun signUp(request: CreateEmailValidateRequest) = signupWithEmailValidateCoroutine(request)
}
