package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes shared by the sign-in and test screens. */
object CommonShapes {
    /** Cards and sign-in buttons: small rounded corners. */
    val rounded: Shape = RoundedCornerShape(8.dp)

    /** Full-width action buttons: a pill. */
    val buttonShape: Shape = RoundedCornerShape(percent = 50)
}
