package navigation

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

/**
 * The navigation-options block of a screen change from the PYQ lists (kinds 18, 20, 22: a bookmark
 * preview, a test's analysis): the app's default transitions.
 */
class NavOptionsConfig(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        NavigationHelper.configure(p1 as NavOptionsBuilder)
        return Unit
    }
}
