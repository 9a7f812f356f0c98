/*
 * Stand-in for compose-foundation's RoundedCornerShapeKt under its minified name w.i, as the
 * decompiled screens read it: [a] is CircleShape.
 */
package w

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

object i {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(size.dp), the call form the redeemed plan's label reads. */
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(androidx.compose.ui.unit.Dp(size))
}
