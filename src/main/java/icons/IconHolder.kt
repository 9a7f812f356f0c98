/*
 * Holds one app-wide, mutable ImageVector slot that stays null until assigned.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolder {
    var icon: ImageVector? = null
}
