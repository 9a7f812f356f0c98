package com.tellefen.android.auth

import android.content.Context
import com.tellefen.android.auth.ui.navigation.loginSignup.SessionHelper
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import profile.ProfileViewModel

/**
 * What the email-verification screen asks Koin for (`get<SessionHelper>()`, and a
 * [ProfileViewModel] for its context). Started once per process by [EGAuthInitProvider].
 */
object AuthKoinModule {
    val module = module {
        factory { SessionHelper() }
        factory { (context: Context) -> ProfileViewModel(context) }
    }

    fun start() {
        if (GlobalContext.getOrNull() == null) startKoin { modules(module) }
    }
}
