package shared

import androidx.compose.foundation.lazy.LazyListScope
import composehelpers.ComposerCalls

/** Small shared calls of the decompiled kind-switch lambdas. */
object SharedHelpers {
    /** [first] followed by [second] (a list item's key built from an id and a suffix). */
    fun concat(first: String?, second: String?): String = "$first$second"

    /**
     * LazyListScope.item with its default arguments: [content] (a decompiled composable lambda of a
     * LazyItemScope) as one item under [key]; [mask] is the default-argument mask the call carried.
     */
    @Suppress("UNUSED_PARAMETER")
    fun callWithOptionalArg(scope: LazyListScope, key: Any?, content: Any, mask: Int) {
        scope.item(key = key, content = ComposerCalls.slot(content))
    }
}
