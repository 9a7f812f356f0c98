/*
 * Stand-ins for material's composition-local holders under their minified names, as the decompiled
 * files read them (`h0_2.a_5`, `g0_2.a_5`, `a0_2.a_5`): h0_2 = ContentColorKt (LocalContentColor),
 * g0_2 = ContentAlphaKt (LocalContentAlpha), a0_2 = ColorsKt (LocalColors, internal to Kotlin
 * callers of material).
 */
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object h0_2 {
    @JvmField
    val a_5: ProvidableCompositionLocal<Color> = LocalContentColor
}

object g0_2 {
    @JvmField
    val a_5: ProvidableCompositionLocal<Float> = LocalContentAlpha
}

object a0_2 {
    @JvmField
    val a_5: ProvidableCompositionLocal<Colors> = composehelpers.LayoutCalls.LocalColors
}
