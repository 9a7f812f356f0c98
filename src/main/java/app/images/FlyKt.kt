package app.images

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import composehelpers.ComposerCalls
import image.ImageUrls
import images.rememberNavImagePainter

/** Images of the app's image CDN ("fly" addresses with an `@width` placeholder) drawn as painters. */
object FlyKt {
    /** A painter for [url] loaded for a [size] dp square (the address asks for that many pixels). */
    @JvmStatic
    fun rememberFlyImage(url: String, size: Float, composer: Composer): Painter = ComposerCalls.value(composer) {
        val density = androidx.compose.ui.platform.LocalDensity.current
        val px = with(density) { Dp(size).roundToPx() }
        rememberNavImagePainter(ImageUrls.sized(px, px, url), Dp(size), Dp(size))
    }
}
