/*
 * Builds the chapter screen's lazy list in a fixed order: a sticky header, a tracking summary
 * item, a revision counter item, then a topics header and one row per topic. The last two parts
 * appear only when topics exist. The screen's state holders are passed on to the per-item content
 * classes, which read current values when each item composes. Implementing Function1 lets an
 * instance serve directly as LazyColumn content.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment.TrackingViewModel.TopicItem
import content.ChapterTopicContent
import kotlinx.coroutines.CoroutineScope
import tracking.ChapterTracking

internal class ChapterListLazyContent(
    private val onRetry: () -> Unit,
    private val userState: androidx.compose.runtime.State<UiState<ChapterTopicContent?, *>>,
    private val chapterTrackingState: androidx.compose.runtime.State<ChapterTracking?>,
    private val revisionState: MutableIntState,
    private val scope: CoroutineScope,
    private val fragment: TrackingChapterFragment,
    private val topicListState: androidx.compose.runtime.State<List<TopicItem>>
) : Function1<LazyListScope, Unit> {
    /**
     * The form the chapter screen builds it in: no retry action while the chapter has topics, and
     * the revision counter as the screen remembered it.
     */
    constructor(
        onRetry: (() -> Unit)?,
        userState: androidx.compose.runtime.State<UiState<ChapterTopicContent?, *>>,
        chapterTrackingState: androidx.compose.runtime.State<ChapterTracking?>,
        revisionState: Any,
        scope: CoroutineScope,
        fragment: TrackingChapterFragment,
        topicListState: androidx.compose.runtime.State<List<TopicItem>>,
    ) : this(onRetry ?: {}, userState, chapterTrackingState, revisionState as MutableIntState, scope, fragment, topicListState)

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(LazyColumn: LazyListScope) {
        // The header slot is fetched through ComposerCalls.slot and called directly with this item
        // scope, the current composer and 0.
        LazyColumn.stickyHeader(
            key = null,
            content = { _ -> composehelpers.ComposerCalls.slot<(androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit>(TrackingComposables.stickyHeaderContent)(this, androidx.compose.runtime.currentComposer, 0) },
        )
        LazyColumn.item { ChapterTrackingItemContent(onRetry, userState, chapterTrackingState)(this) }
        LazyColumn.item { LazyRevisionCountItem(revisionState, chapterTrackingState, scope, fragment)(this) }
        // With an empty topic list, neither the topics header nor any topic rows are added, so the
        // list ends after the revision item.
        if (topicListState.value.isNotEmpty()) {
            LazyColumn.item(content = composehelpers.ComposerCalls.slot(TrackingComposables.topicsHeaderContent))
            // Row keys come from QuizNavLambda(24) cast to a TopicItem key function. Stable keys
            // let each row keep its state when topics reorder or update.
            LazyColumn.items(
                topicListState.value,
                key = QuizNavLambda(24) as (TopicItem) -> Any,
            ) { topic -> TrackingChapterItem(topic, fragment) }
        }
    }
}
