package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.AuthApi
import com.tellefen.android.core.ServiceException
import composehelpers.i
import com.tellefen.android.core.ui.UiState

internal suspend fun PhoneVerificationFragment.PhoneVerificationViewModel.loadSupports(){
    countriesResult.i(UiState.loading())
    try{
        countriesResult.i(UiState.success(AuthApi.UserFetcher.supportedCountries()))
    }catch(ex:ServiceException){
        countriesResult.i(UiState.error(ex))
    }
}

/**
 * [loadSupports] as the coroutine object PhoneVerificationAction launches for the view model
 * (the decompiled form: the view model and a completion, invoked with the scope).
 */
class LoadSupportsContinuation(
    private val viewModel: PhoneVerificationFragment.PhoneVerificationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadSupports()
}
