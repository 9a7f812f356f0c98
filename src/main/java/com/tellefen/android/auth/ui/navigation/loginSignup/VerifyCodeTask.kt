package com.tellefen.android.auth.ui.navigation.loginSignup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block the SMS code receiver starts once it has put the code in the code field: the
 * phone screen's code check ([submitOtp]), which leaves its result in `authCodeResult`.
 */
class VerifyCodeTask(
    private val viewModel: PhoneVerificationFragment.PhoneVerificationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitOtp()
}
