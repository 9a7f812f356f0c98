/*
 * Stand-in for material-icons' CheckCircleKt under its minified name y.e_2 (the practice statistics' Correct icon; the y
 * holders follow the icons' names in order): a() is Icons.Filled.CheckCircle.
 */
package y

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

object e_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.CheckCircle
}
