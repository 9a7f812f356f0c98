/*
 * Stand-in for material-icons' auto-mirrored ArrowBackKt under its minified name x.a_2 (the "Back"
 * icon): a() is Icons.AutoMirrored.Filled.ArrowBack.
 */
package x

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
