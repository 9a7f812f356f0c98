/*
 * Compose units (ui-unit, served) under the renamed package the merged app routers use.
 * Density and DensityScope are androidx.compose.ui.unit.Density, with its conversions under the
 * names those callers use (dpToPx, pxToDp, spToDp, fontScale()). TextUnit, TextUnitValues,
 * UnitType and TextUnitTypes read a packed TextUnit (unit type in bits 32-39, 0x1_0000_0000 = Sp;
 * value as Float bits in the low 32); DpSizeValues reads a packed DpSize (width high, height low).
 */
package units

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

typealias Density = androidx.compose.ui.unit.Density
typealias DensityScope = androidx.compose.ui.unit.Density

private const val TYPE_MASK = 0xFF00000000L

object TextUnit {
    fun rawType(packed: Long): Long = packed and TYPE_MASK
    fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

object TextUnitValues {
    fun type(packed: Long): Long = packed and TYPE_MASK
}

object UnitType {
    fun matches(a: Long, b: Long): Boolean = a == b
}

object TextUnitTypes {
    fun matches(a: Long, b: Long): Boolean = a == b
}

object DpSizeValues {
    fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

fun androidx.compose.ui.unit.Density.fontScale(): Float = fontScale

fun androidx.compose.ui.unit.Density.dpToPx(dp: Float): Float = with(this) { dp.dp.toPx() }

fun androidx.compose.ui.unit.Density.pxToDp(px: Float): Float = with(this) { px.toDp().value }

/** A packed Sp TextUnit in dp (the caller has checked the unit type). */
fun androidx.compose.ui.unit.Density.spToDp(packed: Long): Float =
    with(this) { TextUnit.value(packed).sp.toDp().value }
