package app.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * NavigationHelpers' navigations (the NavController extensions beside it) as the screens call
 * them, with the NavController as first argument: from Kotlin as NavigationHelpers.x(controller,
 * ...) and from Java. [options] is a NavOptionsBuilder block or one of the option lambdas.
 */
object NavigationHelpers {
    @JvmStatic
    fun navigateWithOptions(controller: NavController, route: String, options: (NavOptionsBuilder) -> Any?) =
        controller.navigateWithOptions(route) { options(this) }

    /** The same navigation as [navigateWithOptions]. */
    @JvmStatic
    fun navigate(controller: NavController, route: String, options: (NavOptionsBuilder) -> Any?) =
        navigateWithOptions(controller, route, options)

    @JvmStatic
    fun navigateSimple(controller: NavController, route: String) = controller.navigateSimple(route)

    /** A plain navigation by route, as [navigateSimple]. */
    @JvmStatic
    fun navigateTo(controller: NavController, route: String) = controller.navigateSimple(route)

    @JvmStatic
    fun navigateToUri(controller: NavController, uri: Uri) = controller.navigateToUri(uri)

    @JvmStatic
    fun navigateToUriString(controller: NavController, uri: String) = controller.navigateToUriString(uri)

    /** A tellefen:// link, as [navigateToUriString]. */
    @JvmStatic
    fun navigateToDeepLink(controller: NavController, link: String) = controller.navigateToUriString(link)
}
