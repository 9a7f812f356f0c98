/*
 * Stand-in for material-icons' MoreVertKt under its minified name y.p_2 (the task screen's bottom
 * bar's trailing menu button): a() is Icons.Filled.MoreVert.
 */
package y

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object p_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.MoreVert
}
