package com.tellefen.android.auth.ui.navigation.loginSignup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.CreateEmailRequest

/**
 * Creates the account from the phone screen (the sign-up with a reCAPTCHA token): runs [signUp],
 * which publishes loading, then the signed-in user or the server's error, in the view model's
 * loginResult. The caller launches it on the IO dispatcher; LiveData takes values on the main
 * thread only, so the sign-up runs there (the request itself suspends off the main thread).
 */
class CreateEmailCoroutine(
    private val viewModel: PhoneVerificationFragment.PhoneVerificationViewModel,
    private val request: CreateEmailRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { viewModel.signUp(request) }
    }
}
