/*
 * Draws one topic row of a lazy list. It takes the topic at index and passes four things to
 * TrackItem: the topic's title, its tracking value, a remembered TrackTopicDialogLauncher as the
 * click handler, and a remembered TrackingCardContent composable. Unlike the chapter rows, the
 * tracking value comes straight from the topic, with no background lookup.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.tellefen.android.tools.ui.TrackItem

internal class TrackingChapterItemContent internal constructor(
    private val items: List<TrackingChapterFragment.TrackingViewModel.TopicItem>,
    private val fragment: TrackingChapterFragment
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Compose change flags for the item scope and the index
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Same skip rule as the chapter rows: dirty must have bits 2, 16 and 128 set and bit 1
        // clear.
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val topic = items[index]
        composer.startReplaceableGroup(-1826161356)
        val title = topic.topic.title
        composer.startReplaceableGroup(2019304360)
        // The handler is rebuilt only when the topic or fragment instance changes.
        val invalid = composer.changedInstance(topic) or composer.changedInstance(fragment)
        var onClickValue = composer.rememberedValue()
        val it = Composer.Empty
        if (invalid || onClickValue === it) {
            val l =
                TrackTopicDialogLauncher(topic, fragment)
            composer.updateRememberedValue(l)
            onClickValue = l
        }
        val onClick = (onClickValue as () -> Unit)
        composer.endReplaceableGroup()
        // rememberComposableLambda keeps one lambda instance across recompositions and updates the
        // TrackingCardContent it wraps.
        val content = rememberComposableLambda(
            -624976064,
            true,
            TrackingCardContent(topic, fragment),
            composer,
            54
        )
        TrackItem(
            title, topic.tracking, onClick, content, composer, 3072, 0
        )
        composer.endReplaceableGroup()
    }
}
