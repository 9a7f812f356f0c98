/*
 * Compose ui-unit's FontScaleConverterFactory (served) under the renamed holder the merged app
 * routers call: table is the factory object itself (the decompiled read of its INSTANCE), and
 * forScale(fontScale) is forScale, the non-linear converter for that scale or null.
 */
package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

object ConverterFactory {
    @JvmStatic
    val table: FontScaleConverterFactory get() = FontScaleConverterFactory

    @JvmStatic
    fun forScale(fontScale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
}
