/*
 * Stand-in for compose-material's ripple holder (Ripple.kt) under its minified name: b_4 is
 * LocalRippleConfiguration. R3_2.a_5 (TextKt's LocalTextStyle) is read beside it.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package androidx.compose.material

object c2_2 {
    @JvmStatic
    val b_4 get() = LocalRippleConfiguration
}

/** LocalTextStyle, under the minified name of Text's holder. */
val R3_2.a_5 get() = LocalTextStyle
