/*
 * Adapts an item-based grid span lambda into the index-based form a lazy grid calls, looking up
 * the item by index and passing the span scope through.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridSpanFunction(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        return span.invoke(
            scope,
            items[index],
        )
    }
}
