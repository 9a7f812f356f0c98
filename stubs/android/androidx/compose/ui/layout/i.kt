/*
 * Stand-in for compose-ui's internal DefaultIntrinsicMeasurable (MeasuringIntrinsics) under its
 * minified name i: wraps an IntrinsicMeasurable so that measuring it answers the asked intrinsic
 * (min or max, width or height) as a placeable of that size, as the served class does.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class i(
    val measurable: IntrinsicMeasurable,
    private val minMax: n_2,
    private val widthHeight: o_2
) : Measurable {
    override val parentData: Any? get() = measurable.parentData

    override fun measure(constraints: Constraints): Placeable {
        if (widthHeight == o_2.Width) {
            val width = if (minMax == n_2.Max) measurable.maxIntrinsicWidth(constraints.maxHeight)
            else measurable.minIntrinsicWidth(constraints.maxHeight)
            val height = if (constraints.hasBoundedHeight) constraints.maxHeight else LARGE_DIMENSION
            return FixedSizePlaceable(width, height)
        }
        val height = if (minMax == n_2.Max) measurable.maxIntrinsicHeight(constraints.maxWidth)
        else measurable.minIntrinsicHeight(constraints.maxWidth)
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else LARGE_DIMENSION
        return FixedSizePlaceable(width, height)
    }

    override fun minIntrinsicWidth(height: Int): Int = measurable.minIntrinsicWidth(height)
    override fun maxIntrinsicWidth(height: Int): Int = measurable.maxIntrinsicWidth(height)
    override fun minIntrinsicHeight(width: Int): Int = measurable.minIntrinsicHeight(width)
    override fun maxIntrinsicHeight(width: Int): Int = measurable.maxIntrinsicHeight(width)

    /** A placeable that only carries the measured intrinsic size; it places nothing. */
    private class FixedSizePlaceable(width: Int, height: Int) : Placeable() {
        init {
            measuredSize = IntSize(width, height)
        }

        override fun get(alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified

        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
        }
    }

    companion object {
        /** The extent compose uses for an unbounded side in intrinsic measurement. */
        private const val LARGE_DIMENSION = (1 shl 15) - 1
    }
}
