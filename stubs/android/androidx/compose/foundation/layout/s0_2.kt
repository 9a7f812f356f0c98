/*
 * Stand-in for foundation-layout's PaddingValuesImpl under its minified name s0_2: the decompiled
 * files build it from four dp values (start, top, end, bottom) as plain floats; it is the served
 * PaddingValues(start, top, end, bottom).
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom), each in dp. */
fun s0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
