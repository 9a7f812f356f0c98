/*
 * Stand-in for compose-ui's minified top-level h(model, modifier), as the personalised test's subject
 * card (SubjectItemContent) calls it: the image loaded from [model] (a URL) drawn into [modifier].
 * Coil's AsyncImage loads and draws it.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

@Composable
fun h(model: Any?, modifier: Modifier) {
    AsyncImage(model = model, contentDescription = null, modifier = modifier)
}
