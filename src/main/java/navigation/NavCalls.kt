package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** NavController.navigate(route, options) in the static default-arguments form of the decompiled calls. */
object NavCalls {
    @Suppress("UNUSED_PARAMETER")
    fun navigate(controller: NavController, route: String, options: NavOptions?, mask: Int) =
        controller.navigate(route, options)
}
