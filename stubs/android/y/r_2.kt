/*
 * Stand-in for material-icons' SearchKt under its minified name y.r_2: [a] is the cache of the
 * built Filled.Search vector, which the navigation bar's search icon builds once and stores here.
 */
package y

import androidx.compose.ui.graphics.vector.ImageVector

object r_2 {
    @JvmField
    var a: ImageVector? = null
}
