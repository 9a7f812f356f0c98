package com.tellefen.android.practice.ui.navigation

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

/** Navigation options used when opening a chapter; the route itself is built by the caller. */
object PracticeNavOptions : (NavOptionsBuilder) -> Unit {
    /**
     * Delegates every option to NavigationHelper, so all chapter navigations share the same
     * settings.
     */
    override fun invoke(builder: NavOptionsBuilder) {
        NavigationHelper.applyOptions(builder)
    }
}
