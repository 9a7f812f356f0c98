/*
 * Runs the email-validation sign-up on the IO dispatcher and suspends the caller until it
 * completes.
 */
package com.tellefen.android.auth.ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import authmodels.CreateEmailValidateRequest

suspend fun SignupViewModel.signupWithEmailValidateCoroutine(request: CreateEmailValidateRequest) {
    withContext(Dispatchers.IO) {
        signupWithEmailValidateInnerCoroutine(request)
    }
}
