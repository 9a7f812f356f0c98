/*
 * Stand-in for material-icons' ShareKt under its minified name y.s_2: [a] is the cache of the built
 * Filled.Share vector, which the gift-card list's share button builds once and stores here.
 */
package y

import androidx.compose.ui.graphics.vector.ImageVector

object s_2 {
    @JvmField
    var a: ImageVector? = null
}
