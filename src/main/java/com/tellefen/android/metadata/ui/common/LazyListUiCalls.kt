package com.tellefen.android.metadata.ui.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/*
 * LazyListScope's items and item in the form the compiled list contents ([LazyListContent]) call
 * them: the key function and the content as the objects they build.
 */

/** [LazyListScope.items] with [key] a key function object ((Int) -> Any) or null. */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.items(count: Int, key: Any?, contentType: (Int) -> Any? = { null }, itemContent: @Composable LazyItemScope.(Int) -> Unit) =
    items(count, key as ((Int) -> Any)?, contentType, itemContent)

/** [LazyListScope.item] with [content] a composable lambda object (a compiled `@Composable LazyItemScope.() -> Unit`). */
internal fun LazyListScope.item(key: Any? = null, content: Any) =
    item(key = key, content = composehelpers.ComposerCalls.slot<@Composable LazyItemScope.() -> Unit>(content))
