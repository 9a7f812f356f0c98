/*
 * Stand-in for ui-graphics' SolidColor constructor under its minified name c0_2, as the decompiled
 * reminder editor calls it with a packed colour (Color.value as a Long).
 */
@file:Suppress("FunctionName")

package androidx.compose.ui.graphics

fun c0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
