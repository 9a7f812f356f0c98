package com.tellefen.android.design.compose

import androidx.compose.runtime.Composable
import models.SpaceNotice as Notice

/** The notices (banners) of the given app spaces, loaded once for this composition. */
@Composable
fun getBanners(spaces: Array<String>): List<Notice> = rememberAppSpaceNotice(*spaces)

/** [addNoticeItems] in its call form: the grid, the cell's key and the notices (any list of them). */
@JvmName("addNoticeItemsTo")
@Suppress("UNCHECKED_CAST")
fun addNoticeItems(scope: androidx.compose.foundation.lazy.grid.LazyGridScope, key: String?, notices: List<*>) =
    scope.addNoticeItems(key, notices as List<Notice>)
