/*
 * Compose geometry (ui-geometry, served) under the renamed package the merged app routers use.
 * Bounds and Rect are androidx.compose.ui.geometry.Rect. Offset, Size, OffsetValues and SizeValues
 * read the packed Long forms Compose keeps them in (two Float bit patterns: x/width in the high 32
 * bits, y/height in the low 32).
 */
package geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
typealias Rect = androidx.compose.ui.geometry.Rect

internal fun highFloat(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
internal fun lowFloat(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
internal fun packFloats(high: Float, low: Float): Long =
    (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xFFFFFFFFL)

object OffsetValues {
    fun x(packed: Long): Float = highFloat(packed)
    fun y(packed: Long): Float = lowFloat(packed)
}

object Offset {
    fun x(packed: Long): Float = highFloat(packed)
    fun y(packed: Long): Float = lowFloat(packed)
}

object SizeValues {
    fun width(packed: Long): Float = highFloat(packed)
    fun height(packed: Long): Float = lowFloat(packed)
}

object Size {
    fun width(packed: Long): Float = highFloat(packed)
    fun height(packed: Long): Float = lowFloat(packed)
}

/** The centre of the rectangle as a packed Offset. */
fun androidx.compose.ui.geometry.Rect.center(): Long = packFloats(center.x, center.y)
