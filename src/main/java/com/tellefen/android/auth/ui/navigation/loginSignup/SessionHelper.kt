package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.EGAuth

/** The session as the email-verification screen asks for it: whether someone is signed in. */
class SessionHelper {
    fun isLoggedIn(): Boolean = EGAuth.isLoggedIn()
}
