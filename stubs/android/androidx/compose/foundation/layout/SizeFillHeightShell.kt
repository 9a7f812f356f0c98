/*
 * Stand-in for foundation-layout's SizeKt field FillWholeMaxHeight under its minified name B0_2.b
 * (after a = FillWholeMaxWidth, before c = FillWholeMaxSize): the fillMaxHeight() modifier the
 * Home website card's orange box takes.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

val B0_2.b: Modifier get() = Modifier.fillMaxHeight()
