package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import image.ImageUrls

/** Image addresses of the image CDN sized in pixels for the place they are drawn in. */
object HtmlFormat {
    /** [url] for a square of [size]. */
    @Composable
    fun scaledImageUrl(url: String, size: Dp): String = sizedImageUrl(url, size, size)

    /** [url] for a box of [width] by [height]. */
    @Composable
    fun sizedImageUrl(url: String, width: Dp, height: Dp): String {
        val density = LocalDensity.current
        return with(density) { ImageUrls.sized(width.roundToPx(), height.roundToPx(), url)!! }
    }
}
