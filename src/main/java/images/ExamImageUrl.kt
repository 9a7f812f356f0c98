package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** [url] of the image CDN asked for a square of [size] dp ([imageUrl]), as the exam cards ask for theirs. */
@Composable
fun resolveImageUrl(url: String, size: Int): String = imageUrl(url, size.dp)
