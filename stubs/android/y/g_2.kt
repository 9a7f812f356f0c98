/*
 * Stand-in for material-icons' CloseKt under its minified name y.g_2: a() is Icons.Filled.Close.
 */
package y

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object g_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Close
}
