package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * LazyListScope.item(key, contentType, content) in its decompiled call form: [content] is a
 * composable lambda object; [mask] marks the key and content type left at their defaults.
 */
fun addItem(scope: LazyListScope, key: Any?, content: Any, mask: Int) =
    scope.item(key = if (mask and 1 != 0) null else key, content = composehelpers.ComposerCalls.slot<@Composable LazyItemScope.() -> Unit>(content))
