package icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import app.images.FlyKt

/** A painter for the image-CDN icon at [url], loaded for a [size] square (the subscription message row's icon). */
@Composable
fun rememberIcon(url: String, size: Dp): Painter = FlyKt.rememberFlyImage(url, size.value, currentComposer)
