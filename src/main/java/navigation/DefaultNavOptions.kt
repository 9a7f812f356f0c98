package navigation

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

/** The app's default screen-change animations on this navigation. */
fun NavOptionsBuilder.applyDefaultOptions() = NavigationHelper.configure(this)
