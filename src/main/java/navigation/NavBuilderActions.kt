package navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options by kind, as the profile rows pass them to navigateWithOptions: 8 (the name
 * row's change-name screen) the default animations, one copy on top, as the other profile screens
 * open (AuthNavigationActions kind 4).
 */
class NavBuilderActions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        require(kind == 8) { "unknown kind $kind" }
        builder.applyDefaultOptions()
        builder.launchSingleTop = true
    }
}
