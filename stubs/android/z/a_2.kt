/*
 * Stand-in for material-icons' AddKt of a second icon style under its minified name z.a_2 (the
 * personalised test's "Add" buttons; y.a_2 is the filled style's): a() is Icons.Outlined.Add, the
 * same plus sign.
 */
package z

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Outlined.Add
}
