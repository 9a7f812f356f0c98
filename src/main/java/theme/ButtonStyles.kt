package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** The app's button shapes. */
object ButtonStyles {
    /** A full pill: every corner rounded by half the button's height. */
    val DEFAULT: Shape = RoundedCornerShape(50)

    /** The same pill, as the personalize screen's start button names it. */
    val standard: Shape get() = DEFAULT
}
