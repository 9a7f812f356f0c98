package composehelpers

import androidx.paging.compose.LazyPagingItems

/** LazyPagingItems.get(index) under its minified name: the item there (reporting the access to Paging), or null while it loads. */
fun <T : Any> LazyPagingItems<T>.b(index: Int): T? = get(index)
