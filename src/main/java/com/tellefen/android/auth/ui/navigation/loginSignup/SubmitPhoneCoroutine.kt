package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The phone step's code request as the coroutine object PhoneVerificationResultAction launches
 * (its number submitted again, the code field cleared first): the server sends a code to the
 * number with its dialling code and answers the request's token, which [tokenResult] then holds,
 * as the screen's own request (UiActionLambda kind 0) does.
 */
class SubmitPhoneCoroutine(
    private val viewModel: PhoneVerificationFragment.PhoneVerificationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tokenResult.postValue(UiState.loading())
        try {
            val token = EGAuth.requestPhoneVerification(viewModel.getFullPhoneNumber(), viewModel.email, viewModel.token, viewModel.googleToken)
            viewModel.tokenResult.postValue(UiState.success(token))
        } catch (e: ServiceException) {
            viewModel.tokenResult.postValue(UiState.error(e))
        }
    }
}
