package device

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration

/** Facts about the screen the composition draws on. */
object ScreenInfo {
    /** A tablet: the screen's smallest width is at least 600dp. */
    fun isTablet(composer: Composer): Boolean =
        composehelpers.ComposerCalls.value(composer) { LocalConfiguration.current.smallestScreenWidthDp >= 600 }
}
