package navigation

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

/**
 * Options of a top-level jump (drawer, home shortcuts): the app's transitions, and everything
 * above Home (the graph's start route, "home") is popped, so back returns to Home.
 */
fun clearBackStack(builder: NavOptionsBuilder) {
    NavigationHelper.applyDefaults(builder)
    builder.popUpTo("home")
}
