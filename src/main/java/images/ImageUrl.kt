package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import image.ImageUrls

/** [url] of the image CDN asked for a [size] square in this screen's pixels. */
@Composable
fun imageUrl(url: String, size: Dp): String {
    val px = with(LocalDensity.current) { size.roundToPx() }
    return ImageUrls.sized(px, px, url) ?: url
}
