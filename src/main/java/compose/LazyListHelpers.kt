package compose

import androidx.compose.foundation.lazy.LazyListScope
import composeutils.LazyListItems

/** A lazy list's single row in its compiled call form, as the gift-card products list builds it. */
object LazyListHelpers {
    /** `item(key, contentType, content)` with the compiled defaults mask ([LazyListItems.callWithOptionalArg]). */
    fun item(scope: LazyListScope, key: Any?, content: Any, defaults: Int) =
        LazyListItems.callWithOptionalArg(scope, key, content, defaults)
}
