package composehelpers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambda
import com.tellefen.android.design.compose.addNoticeItems
import models.SpaceNotice

/*
 * Members the decompiled metadata grids (NoticeGridBuilder, ...) call on served
 * types under their minified names or in their compiled form.
 */

/**
 * LazyGridScope.items under its minified name (`grid.e(count, key, span, contentType, content)`):
 * the key function as the decompiled grids build it (a function of Any?), the content as the
 * composable lambda instance.
 */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.e(
    count: Int,
    key: ((Int) -> Any?)?,
    span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, key as ((Int) -> Any)?, span, contentType, itemContent)

/** The app-space notices of a grid as the decompiled grids hold them (a list of any element type). */
@JvmName("addNoticeItemsOfAny")
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.addNoticeItems(key: String?, notices: List<*>) =
    addNoticeItems(key, notices as List<SpaceNotice>)
