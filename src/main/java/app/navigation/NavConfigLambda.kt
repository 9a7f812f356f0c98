package app.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Option blocks of a navigation. Kind 0 adds nothing to the options; kind 2 makes a popUpTo
 * remove its destination too.
 */
class NavConfigLambda(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> (p1 as PopUpToBuilder).inclusive = true
        }
    }
}

/** The options of a plain navigation by route (NavigationHelpers.navigateSimple): kind 0. */
typealias NavSetupLambda = NavConfigLambda
