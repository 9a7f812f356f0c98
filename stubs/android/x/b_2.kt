/*
 * Stand-in for material-icons' auto-mirrored ArrowForwardKt under its minified name x.b_2 (the
 * "Forward" icon): a() is Icons.AutoMirrored.Filled.ArrowForward.
 */
package x

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward
}
