package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.paging.compose.LazyPagingItems

/**
 * LazyPagingItems' refresh under its minified name (`flow.e()`): the bookmark lists load again from
 * the start after a question was removed, so the removed question leaves the list.
 */
fun LazyPagingItems<*>.e() = refresh()
