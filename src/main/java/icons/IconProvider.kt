package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons the profile rows show by role: a verified email or phone carries Material's check circle. */
object IconProvider {
    fun verifiedIcon(): ImageVector = Icons.Filled.CheckCircle
}
