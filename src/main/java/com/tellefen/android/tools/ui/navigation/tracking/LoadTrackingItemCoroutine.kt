/*
 * Effect body for one chapter row: it runs FindTrackingItemCoroutine on Dispatchers.Default and
 * stores the entry found, or null, in the row's trackingItem state.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import exam.content.Chapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import progress.TrackingEntry
import progress.TrackingItem

internal class LoadTrackingItemCoroutine(
    private val tracking: State<List<TrackingEntry>>,
    private val chapter: Chapter,
    private val trackingItem: MutableState<TrackingItem?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The write happens after withContext resumes on the caller's context, and the new value
     * recomposes the row.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup runs off the main thread
        trackingItem.value = withContext(Dispatchers.Default, FindTrackingItemCoroutine(tracking, chapter))
    }
}
