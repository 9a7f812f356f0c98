/*
 * Stand-in for compose-foundation's RoundedCornerShapeKt (minified w.i): the call
 * a(size) = RoundedCornerShape(size.dp), the size arriving as the Dp's float.
 */
package w

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

fun i.a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
