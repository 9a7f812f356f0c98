package com.tellefen.android.design.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import models.SpaceNotice

/** [addNoticeItems] as the grouped chooser grid (metadata's ExamGridContent) calls it: notices held in a list of any element type. */
@JvmName("addNoticeItemsOfAny")
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.addNoticeItems(key: String?, notices: List<Any>) = addNoticeItems(key, notices as List<SpaceNotice>)
