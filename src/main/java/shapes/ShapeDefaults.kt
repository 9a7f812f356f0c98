package shapes

import androidx.compose.ui.graphics.Shape

/** The app's corner shapes ([shape.Shapes]) under the name the mock tests' section chips read them. */
object ShapeDefaults {
    val defaultShape: Shape get() = shape.Shapes.defaultShape
}
