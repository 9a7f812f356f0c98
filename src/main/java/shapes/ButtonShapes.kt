package shapes

import androidx.compose.ui.graphics.Shape

/** The shape of Home's and the personalised test's action buttons (the update banner's button). */
object ButtonShapes {
    /** A pill, as the other action buttons take ([CommonShapes.buttonShape]). */
    val standard: Shape = CommonShapes.buttonShape
}
