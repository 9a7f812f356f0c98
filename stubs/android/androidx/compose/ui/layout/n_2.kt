/*
 * Stand-in for compose-ui's internal IntrinsicMinMax (MeasuringIntrinsics) under its minified name
 * n_2: whether an intrinsic query asks for the minimum or the maximum size.
 */
package androidx.compose.ui.layout

enum class n_2 { Min, Max }
