package com.tellefen.android.auth.ui.navigation.profile

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import token.TokenResult

/**
 * Stand-in for the reCAPTCHA client the password screens ask for a token (a sign-in service that
 * cannot be had here): it completes at once with a fresh random token, which the replacement
 * server accepts as a passed check.
 */
class TokenClient(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun getToken(): Task<TokenResult> {
        val bytes = ByteArray(24).also { SecureRandom().nextBytes(it) }
        return Tasks.forResult(TokenResult(Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)))
    }
}
