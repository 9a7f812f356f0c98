package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import composehelpers.ComposerCalls

/**
 * The app theme's colours and text styles as the decompiled screens read them with their composer:
 * the Material theme in effect (MdcTheme maps the app's theme onto it).
 */
object AppThemeKt {
    fun colors(composer: Composer): AppColors = AppColors(ComposerCalls.value(composer) { MaterialTheme.colors })

    fun typography(composer: Composer): AppTypography = AppTypography(ComposerCalls.value(composer) { MaterialTheme.typography })

    /** The theme's colours the screens use. */
    class AppColors(private val colors: Colors) {
        fun primary(): Color = colors.primary
    }

    /** The theme's text styles the screens use: a section title is Material's h6. */
    class AppTypography(private val typography: Typography) {
        fun title(): TextStyle = typography.h6
    }
}
