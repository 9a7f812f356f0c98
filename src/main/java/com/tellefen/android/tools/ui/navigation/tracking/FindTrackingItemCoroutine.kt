/*
 * Scans the current tracking list in order and returns the first entry whose chapterId equals the
 * chapter's metaId, or null when none matches or the list is empty.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.runtime.State
import exam.content.Chapter
import kotlinx.coroutines.CoroutineScope
import progress.TrackingEntry

internal class FindTrackingItemCoroutine(
    private val tracking: State<List<TrackingEntry>>,
    private val chapter: Chapter
) : suspend (CoroutineScope) -> TrackingEntry? {

    override suspend fun invoke(scope: CoroutineScope): TrackingEntry? {
        for (trackingEntry in tracking.value) {
            if (trackingEntry.chapterId == chapter.metaId) {
                return trackingEntry
            }
        }
        return null
    }
}
