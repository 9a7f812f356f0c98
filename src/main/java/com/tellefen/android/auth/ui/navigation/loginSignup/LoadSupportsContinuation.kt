package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.AuthApi
import com.tellefen.android.core.ServiceException
import composehelpers.i
import com.tellefen.android.core.ui.UiState

internal suspend fun PhoneVerificationFragment.PhoneVerificationViewModel.loadSupports(){
    contactsResult.i(UiState.loading())
    try{
        contactsResult.i(UiState.success(AuthApi.UserFetcher.fetchList()))
    }catch(ex:ServiceException){
        contactsResult.i(UiState.error(ex))
    }
}
