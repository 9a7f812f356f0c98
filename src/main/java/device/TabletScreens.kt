package device

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** A tablet: the screen's smallest width is at least 600dp ([ScreenInfo.isTablet] as a composable call). */
@Composable
fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600
