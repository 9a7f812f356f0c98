package com.tellefen.android.tools.ui.navigation.tracking

import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the chapter's revision count the tracking screen's counter shows; a failed save is told in
 * a toast while the screen is there.
 */
class TrackingChapterJob(
    private val fragment: TrackingChapterFragment,
    private val revisions: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chapterViewModel.updateChapterCount(revisions.intValue) { error ->
            if (error != null && fragment.isAdded) Toast.makeText(fragment.requireContext(), error.message, Toast.LENGTH_LONG).show()
        }
    }
}
