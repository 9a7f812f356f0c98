package composehelpers

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigation's `NavController.navigate$default(route, navOptions, extras, mask)` for decompiled Java
 * callers (`androidx.navigation.i.q`), which Java cannot reach through the Kotlin typealias `i`.
 */
object ShellNavCalls {
    /**
     * Navigates to [route] with [options]. The callers pass no navigator extras, and their [mask]
     * (4) marks the extras as defaulted, which is none.
     */
    @JvmStatic
    fun q(controller: NavController, route: String, options: NavOptions?, @Suppress("UNUSED_PARAMETER") mask: Int) {
        controller.navigate(route, options, null)
    }
}
