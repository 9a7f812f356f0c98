package navigation

import androidx.navigation.NavController

/** Navigates to the graph destination of [route] (a route of the graph HomeActivity builds). */
fun NavController.navigateTo(route: String) = navigate(route)
