package com.tellefen.app.common

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * The spans of the home grid's header cells (website link, notification card, unfinished test),
 * by [kind] 1 to 3: each takes the whole row.
 */
class HomeSpanLambda(val kind: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}

/** The span of the home grid's sync card (kind 0): the whole row. */
class CommonSpanLambda(val kind: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
