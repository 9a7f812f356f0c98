package composeutils

import androidx.compose.foundation.lazy.LazyListScope
import composehelpers.ComposerCalls

/**
 * LazyListScope's item builders as the decompiled list builders call them: the content is a
 * composable lambda object (composableLambdaInstance), passed on as the item's slot.
 */
object LazyListItems {
    /** `item(key, content)`: one row; [key] may be null. The default mask leaves contentType unset. */
    @Suppress("UNUSED_PARAMETER")
    fun callWithOptionalArg(scope: LazyListScope, key: Any?, content: Any, defaults: Int) {
        scope.item(key = key, content = ComposerCalls.slot(content))
    }

    /**
     * `items(count, key, contentType, itemContent)`: [count] rows drawn by [itemContent] from their
     * index. [key] and [contentType] are index functions (the decompiled classes implement the
     * JVM's Function1, which is what a Kotlin `(Int) -> Any?` is at run time).
     */
    @Suppress("UNCHECKED_CAST")
    fun items(scope: LazyListScope, count: Int, key: Any?, contentType: Any, itemContent: Any) {
        scope.items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, ComposerCalls.slot(itemContent))
    }
}
