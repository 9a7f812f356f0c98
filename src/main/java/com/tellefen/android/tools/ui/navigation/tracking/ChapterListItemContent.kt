/*
 * Draws one chapter row of a lazy list and loads its tracking entry in the background. Each call
 * takes the chapter at index and remembers an empty MutableState for its tracking item. It passes
 * the title, that state's value and a remembered ChapterNavigationAction to TrackItem. A
 * LaunchedEffect keyed on the current tracking list then runs LoadTrackingItemCoroutine, which
 * fills the state. The row therefore first shows null and then recomposes with the entry that was
 * found.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.tellefen.android.tools.ui.TrackItem
import exam.content.Chapter
import kotlinx.coroutines.CoroutineScope
import progress.TrackingEntry
import progress.TrackingItem

internal class ChapterListItemContent internal constructor(
    private val items: ArrayList<Chapter>,
    private val fragment: TrackingChaptersFragment,
    private val trackingState: State<List<TrackingEntry>>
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
        // Skipping needs bits 2, 16 and 128 set and bit 1 clear. For example, changed 128 with
        // scope and index unchanged gives 128 | 2 | 16 = 146, which skips while the composer is
        // skipping.
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val chapter = items[index]
        // Every group opened must close in the same order on every path; this one closes at the
        // very end of invoke.
        composer.startReplaceableGroup(368369721)
        val value = trackingState.value
        composer.startReplaceableGroup(-126664702)
        val trackingChanged = composer.changed(value)
        var rememberedValue2 = composer.rememberedValue()
        // The state is keyed on the tracking list. A new list replaces it with a fresh null state,
        // so an entry from the old list is not shown while the new lookup runs.
        if (trackingChanged || rememberedValue2 === Composer.Empty) {
            rememberedValue2 = mutableStateOf<TrackingItem?>(null, androidx.compose.runtime.structuralEqualityPolicy())
            composer.updateRememberedValue(rememberedValue2)
        }
        val trackingItem = rememberedValue2 as MutableState<TrackingItem?>
        composer.endReplaceableGroup()
        val title = chapter.title
        val item = trackingItem.value
        composer.startReplaceableGroup(-126657347)
        // The click handler is rebuilt only when the fragment or chapter instance changes.
        val changed3 = composer.changedInstance(fragment) or composer.changedInstance(chapter)
        var it2 = composer.rememberedValue()
        if (changed3 || it2 === Composer.Empty) {
            val iVar = ChapterNavigationAction(
                fragment,
                chapter
            )
            composer.updateRememberedValue(iVar)
            it2 = iVar
        }
        val onClick = it2 as () -> Unit
        composer.endReplaceableGroup()
        TrackItem(
            title, item, onClick, null, composer, 0, 8
        )
        val trackingValue = trackingState.value
        composer.startReplaceableGroup(-126640537)
        // The effect body is rebuilt with the current state object, so a lookup writes into the
        // same state the row is reading.
        val effectChanged =
            composer.changed(trackingItem) or composer.changed(trackingState) or composer.changedInstance(chapter)
        var rememberedValue = composer.rememberedValue()
        if (effectChanged || rememberedValue === Composer.Empty) {
            val fVar =
                LoadTrackingItemCoroutine(
                    trackingState,
                    chapter,
                    trackingItem
                )
            composer.updateRememberedValue(fVar)
            rememberedValue = fVar
        }
        composer.endReplaceableGroup()
        // LaunchedEffect restarts, and cancels any running lookup, only when trackingValue
        // changes; a new remembered body alone would not restart it.
        LaunchedEffect(trackingValue, rememberedValue as suspend CoroutineScope.() -> Unit, composer, 0)
        composer.endReplaceableGroup()
    }
}
