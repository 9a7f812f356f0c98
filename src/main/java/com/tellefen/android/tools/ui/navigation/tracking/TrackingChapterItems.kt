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
 * A topic of the chapter with its stage; a tap opens the sheet that sets the topic's stage (the
 * sheet reads the chapter as "cid" and the topic's key as "id", the key its tracking is stored under).
 */
@Composable
fun TrackingChapterItem(topic: TrackingChapterFragment.TrackingViewModel.TopicItem, fragment: TrackingChapterFragment) {
    Row(
        Modifier.fillMaxWidth().clickable {
            TrackingChapterFragment.TrackTopicDialog().apply {
                arguments = androidx.core.os.bundleOf("cid" to topic.topic.chapter, "id" to topic.topic.id)
            }.show(fragment.childFragmentManager, "trackTopic")
        }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(topic.topic.title, Modifier.weight(1f))
        Text(stageName(topic.tracking?.stage), style = MaterialTheme.typography.caption)
    }
}
