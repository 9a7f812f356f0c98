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
}
