/*
 * Gives every paper cell in a lazy grid the same span, one column when dense and two otherwise;
 * the scope and paper are not read.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import exam.content.Paper

class GridSpanSelector(val isDense: Boolean) :
    Function2<LazyGridItemSpanScope, Paper, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, paper: Paper): GridItemSpan {
        return GridItemSpan(if (isDense) 1 else 2)
    }
}
