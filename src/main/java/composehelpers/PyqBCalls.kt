package composehelpers

import androidx.paging.compose.LazyPagingItems

/** LazyPagingItems.get(index) under its minified name: the item there (reporting the access to Paging), or null while it loads. */
fun <T : Any> LazyPagingItems<T>.b(index: Int): T? = get(index)

/**
 * A theme colour the decompiled code reads as `colors.c()`: the error colour, in which the
 * personalised test's "can't start" message is drawn.
 */
fun androidx.compose.material.Colors.c(): androidx.compose.ui.graphics.Color = error
