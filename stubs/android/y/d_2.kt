/*
 * Stand-in for material-icons' ArrowDropDownKt under its minified name y.d_2 (the quiz schedule
 * header's "Dropdown" icon): a() is Icons.Filled.ArrowDropDown.
 */
package y

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.ArrowDropDown
}
