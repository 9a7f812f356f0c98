/*
 * Stand-in for compose-foundation's RoundedCornerShapeKt under its minified name w.i, as the
 * decompiled screens read it: [a] is CircleShape; a(size) a shape of size dp, a(percent) of percent of
 * the shorter side.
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

    /** RoundedCornerShape(percent), the call form the splash subtitle's chip reads. */
    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
