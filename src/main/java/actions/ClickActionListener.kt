/*
 * Opens the signed-in user's profile from Home's toolbar avatar by finding the home container's
 * NavHostFragment and navigating to the auth-profile route.
 */
package actions

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.tellefen.app.R
import com.tellefen.app.common.HomeActivity

/** Kind 4: the toolbar avatar of Home opens the signed-in user's profile. */
class ClickActionListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind but 4 throws IllegalArgumentException when clicked.
        require(kind == 4) { "unknown kind $kind" }
        val activity = target as HomeActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
        host.navController.navigate("auth-profile")
    }
}
