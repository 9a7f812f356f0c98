package app.navigation

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

/**
 * The navigation options of NavigationHelpers' calls: the app's slide transitions, then the
 * caller's own options ([options]: a NavOptionsBuilder block or one of the option lambdas).
 * [kind] 0 is a navigation by route, 1 by link.
 */
class NavOptionsBlock(val kind: Int, private val options: (NavOptionsBuilder) -> Any?) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        NavigationHelper.configure(builder)
        options(builder)
    }
}

/** The options of a navigation by a link string: the same as [NavOptionsBlock]. */
typealias UriNavOptionsBlock = NavOptionsBlock
