/*
 * Stand-in for material-icons' HourglassBottomKt under its minified name y.m_2 (the practice statistics' Time Spent icon; the y
 * holders follow the icons' names in order): a() is Icons.Filled.HourglassBottom.
 */
package y

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HourglassBottom
import androidx.compose.ui.graphics.vector.ImageVector

object m_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.HourglassBottom
}
