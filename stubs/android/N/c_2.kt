/*
 * Stand-in for navigation-fragment's NavHostFragment.findNavController under its minified name
 * N.c_2: m(fragment) is the NavController of the navigation host the fragment sits in.
 */
package N

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object c_2 {
    @JvmStatic
    fun m(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
