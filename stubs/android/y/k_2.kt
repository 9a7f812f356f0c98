/*
 * Stand-in for material-icons' HighlightOffKt under its minified name y.k_2 (the practice statistics' Wrong icon; the y
 * holders follow the icons' names in order): a() is Icons.Filled.HighlightOff.
 */
package y

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HighlightOff
import androidx.compose.ui.graphics.vector.ImageVector

object k_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.HighlightOff
}
