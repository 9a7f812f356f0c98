package composehelpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/*
 * Companion members of served types as the decompiled files read them under minified names
 * (`h_2.a_2.a` = Modifier, `b_2.a_2.m` = Alignment.Start, `j_2.a_2.a` = Composer.Empty,
 * `x_2.c(alpha, color)` = Color.copy(alpha)): the type names are typealiases in stubs/android, the
 * companion object `a_2` and its members are these extensions, imported by the files that read them.
 */

val Modifier.Companion.a_2: Modifier.Companion get() = this
val Modifier.Companion.a: Modifier get() = this

val Composer.Companion.a_2: Composer.Companion get() = this
val Composer.Companion.a: Any get() = Composer.Empty

val Alignment.Companion.a_2: Alignment.Companion get() = this
val Alignment.Companion.a: Alignment get() = Alignment.TopStart
val Alignment.Companion.b: Alignment get() = Alignment.TopCenter
val Alignment.Companion.c: Alignment get() = Alignment.TopEnd
val Alignment.Companion.d: Alignment get() = Alignment.CenterStart
val Alignment.Companion.e: Alignment get() = Alignment.Center
val Alignment.Companion.f: Alignment get() = Alignment.CenterEnd
val Alignment.Companion.g: Alignment get() = Alignment.BottomStart
val Alignment.Companion.h: Alignment get() = Alignment.BottomCenter
val Alignment.Companion.i: Alignment get() = Alignment.BottomEnd
val Alignment.Companion.j: Alignment.Vertical get() = Alignment.Top
val Alignment.Companion.k: Alignment.Vertical get() = Alignment.CenterVertically
val Alignment.Companion.l: Alignment.Vertical get() = Alignment.Bottom
val Alignment.Companion.m: Alignment.Horizontal get() = Alignment.Start
val Alignment.Companion.n: Alignment.Horizontal get() = Alignment.CenterHorizontally
val Alignment.Companion.o: Alignment.Horizontal get() = Alignment.End

/** Color.White as its packed value (the decompiled static field order: Black b, White d, Red e, Transparent h). */
val Color.Companion.d: Long get() = Color.White.value.toLong()

/** Color.copy(alpha) on a colour given packed or boxed; the packed result. */
fun Color.Companion.c(alpha: Float, color: Any?): Long =
    DecompiledArgs.color(color).copy(alpha = alpha).value.toLong()
