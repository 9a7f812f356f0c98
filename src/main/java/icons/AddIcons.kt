/*
 * Supplies Material's filled plus icon as a Painter. add must run inside a composition, because
 * rememberVectorPainter keeps the painter across recompositions.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** Material's plus, as a Painter for Icon(painter = ...). */
object AddIcons {
    @Composable
    fun add(): Painter = rememberVectorPainter(Icons.Filled.Add)
}
