/*
 * Stand-in for the served statics R8 gathered under the minified name N.c_2: m(fragment) is
 * navigation-fragment's NavHostFragment.findNavController, the NavController of the navigation host
 * the fragment sits in; H(color) is ui-graphics' Color.toArgb, a packed Compose colour as an
 * Android colour int.
 */
package N

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object c_2 {
    @JvmStatic
    fun m(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun H(color: Long): Int = Color(color.toULong()).toArgb()
}
