package imaging

import androidx.compose.runtime.Composable
import images.resolveImageUrl

/** [url] of the image CDN asked for a square of [size] dp, under the name the subject card asks for it. */
@Composable
fun resizedImageUrl(url: String, size: Int): String = resolveImageUrl(url, size)
