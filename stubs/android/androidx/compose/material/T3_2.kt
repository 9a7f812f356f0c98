/*
 * Stand-in for material's TypographyKt under its minified name T3_2: b is LocalTypography (internal
 * to Kotlin callers of material), the theme's typography that `composer.y(T3_2.b)` reads.
 */
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal

object T3_2 {
    @JvmField
    val b: ProvidableCompositionLocal<Typography> = composehelpers.ComposerCalls.LocalTypography
}
