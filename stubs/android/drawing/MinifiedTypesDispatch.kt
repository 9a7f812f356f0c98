/*
 * Compose drawing (ui-graphics drawscope, served) under the renamed package the merged app
 * dispatcher (app.dispatch.Dispatcher) uses. DrawScope and BasicDrawScope are drawscope.DrawScope;
 * DrawStyle and PaintStyle are drawscope.DrawStyle; Fill.INSTANCE is the Fill style, as Java-side
 * code reads an object. The draw calls below take the packed Long forms the decompiled code passes
 * (Color as its ULong bits; Offset, Size and CornerRadius as two Float bit patterns, x/width in the
 * high 32 bits; IntOffset and IntSize as two Ints, x/width high) and the Int values of BlendMode,
 * StrokeCap and FilterQuality, and hand on to the served DrawScope members. A null style is the
 * members' default, Fill.
 */
package drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias BasicDrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias PaintStyle = androidx.compose.ui.graphics.drawscope.DrawStyle

object Fill {
    @JvmField
    val INSTANCE: androidx.compose.ui.graphics.drawscope.DrawStyle = androidx.compose.ui.graphics.drawscope.Fill
}

private fun high(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
private fun low(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
private fun pack(high: Float, low: Float): Long =
    (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xFFFFFFFFL)

private fun toColor(packed: Long) = Color(packed.toULong())
private fun toOffset(packed: Long) = Offset(high(packed), low(packed))
private fun toSize(packed: Long) = Size(high(packed), low(packed))
private fun toCornerRadius(packed: Long) = CornerRadius(high(packed), low(packed))
private fun toIntOffset(packed: Long) = IntOffset((packed shr 32).toInt(), packed.toInt())
private fun toIntSize(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())
private fun toStyle(style: androidx.compose.ui.graphics.drawscope.DrawStyle?) = style ?: Fill.INSTANCE

/** BlendMode by its value: Clear 0, Src 1, Dst 2, SrcOver 3, ... Luminosity 28 (the served order). */
private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
    BlendMode.Luminosity
)

private fun toBlendMode(value: Int) = blendModes[value]
private fun toStrokeCap(value: Int) = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[value]
private fun toFilterQuality(value: Int) =
    listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[value]

/** The drawing area's centre, packed. */
fun androidx.compose.ui.graphics.drawscope.DrawScope.center(): Long = pack(center.x, center.y)

/** The drawing area's size, packed. */
fun androidx.compose.ui.graphics.drawscope.DrawScope.size(): Long = pack(size.width, size.height)

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawRoundRect(
    color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?
) = drawRoundRect(toColor(color), toOffset(topLeft), toSize(size), toCornerRadius(cornerRadius), toStyle(style))

/** An arc drawn without joining its ends to the centre. */
fun androidx.compose.ui.graphics.drawscope.DrawScope.drawArc(
    color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?
) = drawArc(toColor(color), startAngle, sweepAngle, false, toOffset(topLeft), toSize(size), alpha, toStyle(style))

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawCircle(
    color: Long, radius: Float, center: Long, style: DrawStyle?
) = drawCircle(toColor(color), radius, toOffset(center), style = toStyle(style))

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawImage(
    image: ImageBitmap?, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, alpha: Float,
    style: DrawStyle?, colorFilter: ColorFilter?, blendMode: Int, filterQuality: Int
) = drawImage(
    image!!, toIntOffset(srcOffset), toIntSize(srcSize), toIntOffset(dstOffset), toIntSize(dstSize), alpha,
    toStyle(style), colorFilter, toBlendMode(blendMode), toFilterQuality(filterQuality)
)

/** The image at the origin, at full alpha. */
fun androidx.compose.ui.graphics.drawscope.DrawScope.drawFilteredImage(
    image: ImageBitmap?, style: DrawStyle?, colorFilter: ColorFilter?
) = drawImage(image!!, style = toStyle(style), colorFilter = colorFilter)

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawBrushLine(
    brush: Brush?, start: Long, end: Long, strokeWidth: Float, alpha: Float
) = drawLine(brush!!, toOffset(start), toOffset(end), strokeWidth, alpha = alpha)

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawLine(
    color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int
) = drawLine(toColor(color), toOffset(start), toOffset(end), strokeWidth, toStrokeCap(cap))

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawBrushPath(
    path: Path?, brush: Brush?, alpha: Float, style: DrawStyle?, blendMode: Int
) = drawPath(path!!, brush!!, alpha, toStyle(style), blendMode = toBlendMode(blendMode))

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawColorPath(
    path: Path?, color: Long, alpha: Float, style: DrawStyle?
) = drawPath(path!!, toColor(color), alpha, toStyle(style))

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawBrushRect(
    brush: Brush?, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?
) = drawRect(brush!!, toOffset(topLeft), toSize(size), alpha, toStyle(style))

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawColorRect(
    color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?,
    blendMode: Int
) = drawRect(toColor(color), toOffset(topLeft), toSize(size), alpha, toStyle(style), colorFilter, toBlendMode(blendMode))

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawBrushRoundRect(
    brush: Brush?, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: DrawStyle?
) = drawRoundRect(brush!!, toOffset(topLeft), toSize(size), toCornerRadius(cornerRadius), alpha, toStyle(style))
