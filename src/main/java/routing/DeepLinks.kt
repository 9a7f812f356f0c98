package routing

import android.net.Uri
import androidx.navigation.NavController

/** Navigation options by kind for the deep-link actions: every kind applies the app's screen transitions. */
typealias NavOptionsSpec = nav.NavOptionsLambda

/** Opens the app's deep links (tellefen://...) through the graph. */
object DeepLinks {
    /** Navigates to [url], a deep link the graph registers. */
    @JvmStatic
    fun navigate(navController: NavController, url: String) = navController.navigate(Uri.parse(url))
}
