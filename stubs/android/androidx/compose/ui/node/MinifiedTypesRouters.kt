/*
 * Minified compose-ui node name used by app.callbacks.MultiRoleReader's intrinsic helpers: L_2 is the
 * IntrinsicMeasureScope the node-side intrinsics (NodeMeasuringIntrinsics) measure for.
 */
package androidx.compose.ui.node

typealias L_2 = androidx.compose.ui.layout.IntrinsicMeasureScope
