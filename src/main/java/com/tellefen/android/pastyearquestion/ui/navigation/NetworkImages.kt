package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.settings.HtmlFormat
import coil.compose.AsyncImage

/** The image at [url], loaded by Coil (as the chapter cards load theirs), drawn into [modifier]. */
@Composable
internal fun NetworkImage(url: String, modifier: Modifier) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier)
}

/** [url] for a square of [size]: the image CDN's `@width` and `@height` in pixels. */
@Composable
internal fun sizedImageUrl(url: String, size: Dp): String = HtmlFormat.scaledImageUrl(url, size)
