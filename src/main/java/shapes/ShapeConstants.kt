package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes the profile screen's rows name (ProfileEmailItem clips the picture with [avatarShape]). */
object ShapeConstants {
    /** The profile picture: a circle. */
    val avatarShape: Shape = CircleShape
}
