package actions

import androidx.paging.compose.LazyPagingItems

/**
 * Actions on a paged list, picked by [kind]: 1 reloads the list from its first page (the
 * pull-to-refresh of the bookmarked questions).
 */
class PagingItemsAction(val items: LazyPagingItems<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> items.refresh()
            else -> throw IllegalArgumentException("No paging action of kind $kind")
        }
    }
}
