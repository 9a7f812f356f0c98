package F2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavigationHelpers
import app.navigation.navigateSimple

/**
 * The app's route navigation under its minified name, as decompiled Java calls it
 * (UserProfileAction): a(controller, route, options) opens [route] with the options lambda,
 * b(controller, route) opens it with the default options.
 */
object f_2 {
    @JvmStatic
    fun a(controller: NavController, route: String, options: (NavOptionsBuilder) -> Unit) =
        NavigationHelpers.navigateWithOptions(controller, route, options)

    @JvmStatic
    fun b(controller: NavController, route: String) = controller.navigateSimple(route)
}
