/*
 * Stand-in for material-icons' AdjustKt under its minified name y.c_2 (the practice statistics' Accuracy icon; the y
 * holders follow the icons' names in order): a() is Icons.Filled.Adjust.
 */
package y

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Adjust
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Adjust
}
