/*
 * Minified compose-ui layout names used by the merged app routers (app.callbacks.MultiRoleHandler,
 * MultiRoleReader) in their intrinsic-size helpers: H_2 MeasurePolicy (b = measure), w_2
 * LayoutModifier (v = measure), m_2 IntrinsicMeasureScope, l_2 IntrinsicMeasurable, N_2/O_2 and L_2
 * the node-side copies of n_2/o_2 and i (NodeMeasuringIntrinsics).
 */
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

typealias H_2 = MeasurePolicy
typealias w_2 = LayoutModifier
typealias m_2 = IntrinsicMeasureScope
typealias l_2 = IntrinsicMeasurable
typealias N_2 = n_2
typealias O_2 = o_2
typealias L_2 = i

/** MeasurePolicy.measure as the minified call b(scope, measurables, constraints). */
fun MeasurePolicy.b(scope: MeasureScope, measurables: List<Measurable>, constraints: Constraints): MeasureResult =
    with(this) { scope.measure(measurables, constraints) }

/** LayoutModifier.measure as the minified call v(scope, measurable, constraints). */
@Suppress("DEPRECATION")
fun LayoutModifier.v(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult =
    with(this) { scope.measure(measurable, constraints) }
