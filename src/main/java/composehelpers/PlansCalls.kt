package composehelpers

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/*
 * Names the subscription pieces (the plan cards' feature tags, the gift-card code, the gradient
 * badge) read under their minified forms: `x_2.e` (Color.Red, after `x_2.d` white in the static
 * field order Black b, White d, Transparent h, Unspecified i), `r_2.a_2.a(colors)` (Brush's
 * horizontal gradient), `o.getClass()` (the decompiled null check of a companion), and material's
 * Text given a packed colour.
 */

/** Color.Red as its packed value. */
val Color.Companion.e: Long get() = Color.Red.value.toLong()

/** Brush's companion under its minified name. */
val Brush.Companion.a_2: Brush.Companion get() = this

/** Brush.horizontalGradient over colours given packed or boxed. */
fun Brush.Companion.a(colors: List<*>): Brush = horizontalGradient(colors.map { DecompiledArgs.color(it) })

/** The decompiled null check `x.getClass()`: the object's class. */
fun Any.getClass(): Class<*> = javaClass

/** material's Text with its colour given packed. */
@Composable
fun Text(text: String, modifier: Modifier, color: Long, style: TextStyle) =
    Text(text, modifier = modifier, color = Color(color.toULong()), style = style)
