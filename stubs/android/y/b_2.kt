/*
 * Stand-in for material-icons' AddCircleKt under its minified name y.b_2 (the task screens' "New
 * Group" and "Add" icons): a() is Icons.Filled.AddCircle.
 */
package y

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.AddCircle
}
