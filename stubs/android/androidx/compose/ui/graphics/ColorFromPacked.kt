/*
 * Stand-in for compose-ui's Color box under its minified name: `x_2(value)` boxes a packed colour
 * given as a Long (the value class's own constructor takes the ULong).
 */
package androidx.compose.ui.graphics

/** Color from its packed value. */
fun x_2(value: Long): Color = Color(value.toULong())
