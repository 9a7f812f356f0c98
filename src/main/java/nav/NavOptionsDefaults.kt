package nav

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

/** The app's screen transitions ([NavigationHelper.configure]) on a navigation options builder. */
fun NavOptionsBuilder.applyDefaults() = NavigationHelper.configure(this)

/** The app's screen transitions on [options] (plain-function form of [applyDefaults]). */
fun applyDefaultOptions(options: NavOptionsBuilder) = options.applyDefaults()

/** The navigation controller of [fragment]'s host. */
fun findNavController(fragment: androidx.fragment.app.Fragment): androidx.navigation.NavController =
    NavigationHelper.findNavController(fragment)
