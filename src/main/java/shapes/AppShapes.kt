package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** The profile screens' button shape: a pill. */
object AppShapes {
    val buttonShape: Shape = RoundedCornerShape(percent = 50)
}
