package nav

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

/** The app's screen transitions ([NavigationHelper.configure]) on a navigation options builder. */
fun NavOptionsBuilder.applyDefaults() = NavigationHelper.configure(this)
