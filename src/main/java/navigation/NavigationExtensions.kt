package navigation

import android.net.Uri
import androidx.navigation.NavController

/** Navigates to the destination whose deep link matches [uri] (a `tellefen://...` link). */
fun NavController.navigateToUriString(uri: String) = navigate(Uri.parse(uri))
