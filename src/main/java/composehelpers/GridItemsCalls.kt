package composehelpers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambda

/**
 * LazyGridScope.items with its content given as the composable lambda instance the decompiled grids
 * build. A ComposableLambda is the item's (scope, index, composer, changed) function, but a checked
 * cast to the composable function type refuses it (Kotlin reads its arity from the first FunctionN
 * interface it implements), so it is handed on unchecked.
 */
fun LazyGridScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, key, span, contentType, itemContent.asContent())

@Suppress("UNCHECKED_CAST")
private fun <T> ComposableLambda.asContent(): T = this as T
