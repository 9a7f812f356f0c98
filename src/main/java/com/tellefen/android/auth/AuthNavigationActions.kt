package com.tellefen.android.auth

import androidx.navigation.NavOptionsBuilder
import navigation.applyDefaultOptions

/** Navigation options of the profile screens by kind: 4 the default animations, one copy on top. */
class AuthNavigationActions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        require(kind == 4) { "unknown kind $kind" }
        builder.applyDefaultOptions()
        builder.launchSingleTop = true
    }
}
