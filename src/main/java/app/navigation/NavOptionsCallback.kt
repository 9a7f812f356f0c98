package app.navigation

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

/** Options of the sign-up flow's navigations, by [kind]: 6 (on to e-mail verification) uses the app's transitions. */
class NavOptionsCallback(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            6 -> NavigationHelper.applyDefaults(builder)
            else -> throw IllegalArgumentException("No navigation options of kind $kind")
        }
    }
}
