/*
 * Stand-in for compose-ui's internal IntrinsicsMeasureScope under its minified name q_2: the
 * MeasureScope an intrinsic query measures in, taking density and look-ahead state from the owner
 * and the given layout direction.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.unit.LayoutDirection

class q_2(
    private val owner: IntrinsicMeasureScope,
    override val layoutDirection: LayoutDirection
) : MeasureScope, IntrinsicMeasureScope by owner {
}
