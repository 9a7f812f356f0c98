package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.ui.graphics.vector.ImageVector

/** The expand arrow of the notes' navigation tree (turned 180 degrees while a node is open). */
object ExpandIcon {
    fun vector(): ImageVector = Icons.Filled.ExpandMore

    /** The same arrow, as the plans' expand control names it. */
    fun imageVector(): ImageVector = vector()
}
