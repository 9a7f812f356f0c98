package composehelpers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** LazyItemScope's Modifier.fillParentMaxWidth(fraction) under its minified name. */
fun LazyItemScope.b(fraction: Float): Modifier = Modifier.fillParentMaxWidth(fraction)
