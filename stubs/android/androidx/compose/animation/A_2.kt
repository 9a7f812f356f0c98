/*
 * Stand-in for compose-animation's colour converter holder (ColorVectorConverter.kt) under its
 * minified name: a_5 is Color.VectorConverter, the converter for a colour space.
 */
package androidx.compose.animation

import androidx.compose.ui.graphics.Color

object A_2 {
    @JvmStatic
    val a_5 get() = Color.VectorConverter
}
