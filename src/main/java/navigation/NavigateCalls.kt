package navigation

import android.net.Uri
import androidx.navigation.NavController

/** Navigates to a route of the graph with no extra options (the form the kind-switch actions call). */
fun NavController.navigateSimple(route: String) = navigate(route)

/** Navigates to a deep link of the graph with no extra options. */
fun NavController.navigateToUri(uri: Uri) = navigate(uri)

/** Navigation options by kind, under the name the kind-switch actions import (see [nav.NavOptionsLambda]). */
typealias NavOptionsLambda = nav.NavOptionsLambda
