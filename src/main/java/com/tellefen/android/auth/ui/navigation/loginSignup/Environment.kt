package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.ui.viewmodels.LoginViewModel
import session.SessionViewModel

/** What the login screen hands its content: its view models and the sign-in entry points. */
object Environment {
    interface EnvironmentAction {
        fun getLoginViewModel(): LoginViewModel
        fun getSessionViewModel(): SessionViewModel
        fun performLogin()
        fun performTruecallerLogin()
        fun getFragment(): LoginFragment
    }
}
