/*
 * Forwards each argument unchanged to pagingLoadStates, which adds the loading, error and empty
 * rows after a paged list's items.
 */
package pagingstate

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.design.views.DesignDialog

/** [pagingLoadStates] as a holder object, the form ProfileComposeLambda calls it in. */
object PagingListStates {
    /**
     * The scope comes in as the first argument instead of the receiver, so callers outside a
     * LazyListScope block can still add these rows to it.
     */
    fun addStateItems(
        scope: LazyListScope,
        items: LazyPagingItems<*>,
        emptyState: DesignDialog.ErrorControllerBuilder,
        panelModifier: (Any?) -> Any?,
        rowModifier: (Any?) -> Any?,
        showRefreshProgress: Boolean,
    ) = scope.pagingLoadStates(items, emptyState, panelModifier, rowModifier, showRefreshProgress)
}
