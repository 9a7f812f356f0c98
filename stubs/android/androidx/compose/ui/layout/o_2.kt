/*
 * Stand-in for compose-ui's internal IntrinsicWidthHeight (MeasuringIntrinsics) under its minified
 * name o_2: whether an intrinsic query measures the width or the height.
 */
package androidx.compose.ui.layout

enum class o_2 { Width, Height }
