/*
 * Minified compose-ui node name used by app.callbacks.MultiRoleReader's intrinsic helpers: L_2 is the
 * IntrinsicMeasureScope the node-side intrinsics (NodeMeasuringIntrinsics) measure for.
 */
package androidx.compose.ui.node

typealias L_2 = androidx.compose.ui.layout.IntrinsicMeasureScope

/** LayoutModifierNode (served) under its minified name. */
typealias x_2 = LayoutModifierNode

/** The node flavour of DefaultIntrinsicMeasurable and its two enums: the layout stand-ins. */
typealias d0 = androidx.compose.ui.layout.i
typealias f0_2 = androidx.compose.ui.layout.n_2
typealias g0_2 = androidx.compose.ui.layout.o_2

/** LayoutModifierNode.measure as the minified call v(scope, measurable, constraints). */
fun LayoutModifierNode.v(
    scope: androidx.compose.ui.layout.MeasureScope,
    measurable: androidx.compose.ui.layout.Measurable,
    constraints: androidx.compose.ui.unit.Constraints
): androidx.compose.ui.layout.MeasureResult =
    with(this) { scope.measure(measurable, constraints) }

/** Getter-form reads of MeasureResult and IntrinsicMeasureScope, as the decompiled routers write them. */
fun androidx.compose.ui.layout.MeasureResult.getWidth(): Int = width
fun androidx.compose.ui.layout.MeasureResult.getHeight(): Int = height
fun androidx.compose.ui.layout.IntrinsicMeasureScope.getLayoutDirection(): androidx.compose.ui.unit.LayoutDirection =
    layoutDirection
