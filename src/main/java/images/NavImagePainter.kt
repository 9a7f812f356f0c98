package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/** A painter for a navigation entry's image (a URL, file or resource id), loaded at [width] x [height]. */
@Composable
fun rememberNavImagePainter(data: Any?, width: Dp, height: Dp): Painter {
    val density = LocalDensity.current
    val request = ImageRequest.Builder(LocalContext.current)
        .data(data)
        .size(with(density) { width.roundToPx() }, with(density) { height.roundToPx() })
        .build()
    return rememberAsyncImagePainter(request)
}
