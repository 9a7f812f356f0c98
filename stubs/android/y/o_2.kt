/*
 * Stand-in for material-icons' MenuKt under its minified name y.o_2: [a] is the cache of the built
 * Filled.Menu vector, which the task screen's bottom bar builds once and stores here.
 */
package y

import androidx.compose.ui.graphics.vector.ImageVector

object o_2 {
    @JvmField
    var a: ImageVector? = null
}
