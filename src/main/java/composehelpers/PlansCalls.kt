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

/**
 * E_2.h as the our-apps cards call it: [Images.h] (the painter drawn into the modifier) with the
 * decompiled (composer, changed, changed1, default mask) tail.
 */
fun androidx.compose.ui.text.E_2.h(
    painter: androidx.compose.ui.graphics.painter.Painter, modifier: Modifier?,
    a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?, alpha: Float, a9: Any?, a10: Any?, a11: Any?, a12: Any?,
    a13: Int, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, mask: Int,
) = Images.h(painter, modifier, a3, a4, a5, a6, a7, alpha, a9, a10, a11, a12, a13, composer, changed, changed1, mask)

/** An image-CDN address drawn at [size] dp square: the painter of the sized address. */
fun app.settings.HtmlFormat.format(url: String, size: Float, composer: androidx.compose.runtime.Composer) =
    app.images.FlyKt.rememberFlyImage(url, size, composer)
