package composehelpers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambda

/**
 * LazyGridScope.items with its content given as the composable lambda instance the decompiled grids
 * build, handed on through [ComposerCalls.slot] (see there why unchecked).
 */
fun LazyGridScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, key, span, contentType, ComposerCalls.slot(itemContent))
