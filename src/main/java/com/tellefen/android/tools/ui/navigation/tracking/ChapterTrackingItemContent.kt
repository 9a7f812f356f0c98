/*
 * Draws the chapter's tracking row as a lazy-list item, with the title taken from the loaded
 * chapter content and the tracking record from its own state.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tools.ui.TrackItem
import content.ChapterTopicContent
import tracking.ChapterTracking

 class ChapterTrackingItemContent(
    private val onRetry: () -> Unit,
    private val userState: androidx.compose.runtime.State<UiState<ChapterTopicContent?, *>>,
    private val chapterTrackingState: androidx.compose.runtime.State<ChapterTracking?>
) {
    @Composable
    operator fun invoke(content: LazyItemScope) {
        TrackItem(
            title = userState.value.data!!.title,
            tracking = chapterTrackingState.value,
            onRetry = onRetry,
        )
    }
}
