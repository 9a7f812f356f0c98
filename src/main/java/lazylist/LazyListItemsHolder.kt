package lazylist

import androidx.compose.foundation.lazy.LazyListScope

/**
 * LazyListScope's item builders as a holder object, the form ProfileComposeLambda calls them in
 * (the content is a composable lambda object; the last argument is the compiled defaults mask).
 */
object LazyListItems {
    /** `item(key, content)`: one row. */
    fun addItem(scope: LazyListScope, key: Any?, content: Any, mask: Int) = lazylist.addItem(scope, key, content, mask)

    /**
     * `items(count, key, itemContent)`: [count] rows drawn by [itemContent] from their index; [key]
     * is an index function (Paging's itemKey); the mask leaves contentType at its default.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun addItems(scope: LazyListScope, count: Int, key: Any?, itemContent: Any, mask: Int) =
        scope.items(count, key as ((Int) -> Any)?, itemContent = composehelpers.ComposerCalls.slot(itemContent))
}
