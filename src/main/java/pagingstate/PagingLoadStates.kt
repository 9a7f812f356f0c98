package pagingstate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorControllerCompose

/**
 * The rows a paged list shows after its items for the pager's load states:
 * - the first load: a progress row while it runs (only with [showRefreshProgress]; lists with a
 *   pull-to-refresh indicator leave it to the indicator), the error panel with a retry when it
 *   fails, and [emptyState] (its title, message, picture and action) when it ends with no items;
 * - a further page: a progress row while it loads, the error panel with a retry when it fails.
 * [panelModifier] and [rowModifier] give the modifier (from the row's LazyItemScope) of the panels
 * that stand for the whole list and of the rows under the items.
 */
fun LazyListScope.pagingLoadStates(
    items: LazyPagingItems<*>,
    emptyState: DesignDialog.ErrorControllerBuilder,
    panelModifier: (Any?) -> Any?,
    rowModifier: (Any?) -> Any?,
    showRefreshProgress: Boolean,
) {
    val refresh = items.loadState.refresh
    when {
        refresh is LoadState.Loading -> if (showRefreshProgress) {
            item(key = "paging-refresh-loading") {
                Box(panelModifier(this) as Modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
        refresh is LoadState.Error -> item(key = "paging-refresh-error") {
            ErrorControllerCompose(
                panelModifier(this) as Modifier,
                UiState.error<Any?, Throwable>(refresh.error as? Exception ?: Exception(refresh.error)),
                DesignDialog.ErrorControllerBuilder(onRetry = { items.retry() }),
            )
        }
        items.itemCount == 0 && items.loadState.append.endOfPaginationReached -> item(key = "paging-empty") {
            ErrorControllerCompose(panelModifier(this) as Modifier, null, emptyState)
        }
    }
    when (val append = items.loadState.append) {
        is LoadState.Loading -> item(key = "paging-append-loading") {
            Box(rowModifier(this) as Modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        is LoadState.Error -> item(key = "paging-append-error") {
            ErrorControllerCompose(
                rowModifier(this) as Modifier,
                UiState.error<Any?, Throwable>(append.error as? Exception ?: Exception(append.error)),
                DesignDialog.ErrorControllerBuilder(onRetry = { items.retry() }),
            )
        }
        else -> Unit
    }
}
