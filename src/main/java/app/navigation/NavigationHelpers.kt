/*
 * Extension functions on NavController that build NavOptions from option blocks and navigate by
 * route, by Uri or by Uri string. navigateSimple delegates to navigateWithOptions with a preset
 * builder.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

fun NavController.navigateWithOptions(route: String, builder: NavOptionsBuilder.() -> Unit) =
    navigate(route, navOptions(NavOptionsBlock(0, builder)))

@Suppress("UNCHECKED_CAST")
fun NavController.navigateSimple(route: String) =
    navigateWithOptions(route, NavSetupLambda(0) as NavOptionsBuilder.() -> Unit)

fun NavController.navigateToUri(uri: Uri) = navigate(uri, navOptions(NavOptionsBlock(1, NavRouteLambda(0))))

fun NavController.navigateToUriString(uri: String) {
    navigate(Uri.parse(uri), navOptions(UriNavOptionsBlock(0, NavConfigLambda(0))))
}
