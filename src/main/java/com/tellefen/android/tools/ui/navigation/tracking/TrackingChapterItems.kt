package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.tellefen.android.tools.TrackingService
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tools.ui.stageName
import kotlinx.coroutines.CoroutineScope
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginActionHandler
import tracking.ChapterTracking

/**
 * The chapter's revision counter: minus and plus change [revisionState], and the update button
 * saves it as the chapter's revision count (LoginActionHandler kind 11; a toast tells how that went).
 */
class LazyRevisionCountItem(
    private val revisionState: MutableIntState,
    private val chapterTrackingState: androidx.compose.runtime.State<ChapterTracking?>,
    private val scope: CoroutineScope,
    private val fragment: TrackingChapterFragment,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Revisions", Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
            IconButton(onClick = { if (revisionState.intValue > 0) revisionState.intValue -= 1 }) { Icon(Icons.Filled.Remove, "Minus") }
            Text("${revisionState.intValue}")
            IconButton(onClick = { revisionState.intValue += 1 }) { Icon(Icons.Filled.Add, "Add") }
            OutlinedButton(
                onClick = { LoginActionHandler(scope, fragment, revisionState, 11).invoke() },
                content = composehelpers.ComposerCalls.slot(TrackingComposables.updateRevisionButtonContent),
            )
        }
    }
}

/**
 * A topic of the chapter (the chapter screen's topic rows), drawn by the item content
 * [TrackingChapterItemContent]: its card with the topic's stage; a tap opens the stage sheet.
 */
@Composable
fun LazyItemScope.TrackingChapterItem(topic: TrackingChapterFragment.TrackingViewModel.TopicItem, fragment: TrackingChapterFragment) =
    TrackingChapterItemContent(listOf(topic), fragment)(this, 0, currentComposer, 0)

/**
 * A topic row's tap: opens the sheet that sets the topic's stage (the sheet reads the chapter as
 * "cid" and the topic's key as "id", the key its tracking is stored under).
 */
internal class TrackTopicDialogLauncher(
    private val topic: TrackingChapterFragment.TrackingViewModel.TopicItem,
    private val fragment: TrackingChapterFragment,
) : () -> Unit {
    override fun invoke() {
        TrackingChapterFragment.TrackTopicDialog().apply {
            arguments = androidx.core.os.bundleOf("cid" to topic.topic.chapter, "id" to topic.topic.id)
        }.show(fragment.childFragmentManager, "trackTopic")
    }
}

/** A topic card's content: the stage the topic is in. */
internal class TrackingCardContent(
    private val topic: TrackingChapterFragment.TrackingViewModel.TopicItem,
    @Suppress("UNUSED_PARAMETER") fragment: TrackingChapterFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composehelpers.ComposerCalls.run(composer) {
        Text(stageName(topic.tracking?.stage), style = MaterialTheme.typography.caption)
    }
}

/** A topic's key, the key its tracking is stored under. */
internal val exam.content.ChapterTopic.key: String get() = id

/** The tracking API as the tracking lambdas call it. */
internal fun TrackingService.Companion.api(): TrackingService.TrackingApi = TrackingService.instance.getService()
