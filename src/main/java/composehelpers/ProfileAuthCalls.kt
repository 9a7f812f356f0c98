package composehelpers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.compose.LazyPagingItems

/*
 * Members the kind-switch list builder ProfileComposeLambda calls under their minified names.
 */

/** `items.itemCount`. */
fun LazyPagingItems<*>.c(): Int = itemCount

/**
 * `items(count, key, contentType, itemContent)`: [key] and [contentType] are index functions, the
 * content a composable lambda object.
 */
fun LazyListScope.d(count: Int, key: Any?, contentType: Any, itemContent: Any) =
    composeutils.LazyListItems.items(this, count, key, contentType, itemContent)

/** `stickyHeader(key, content)`: the content is a composable lambda object. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun LazyListScope.a(key: Any?, content: Any) {
    val header = ComposerCalls.slot<@Composable LazyItemScope.() -> Unit>(content)
    stickyHeader(key = key) { header() }
}

/** `liveData.observe(owner, observer)`. */
@Suppress("UNCHECKED_CAST")
fun LiveData<*>.e(owner: LifecycleOwner, observer: Observer<*>) =
    (this as LiveData<Any?>).observe(owner, observer as Observer<in Any?>)
