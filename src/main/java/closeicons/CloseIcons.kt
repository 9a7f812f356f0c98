package closeicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The close (X) icon of the chapter screens' top bar. */
object CloseIcons {
    fun getClose(): ImageVector = Icons.Filled.Close
}
