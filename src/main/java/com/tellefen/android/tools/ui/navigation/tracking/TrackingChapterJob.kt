package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The revision counter's save (LoginActionHandler kind 11): sends the count the tracking screen's
 * counter shows through [revisionRefreshSuspendLambda], which tells the outcome in a toast.
 */
class TrackingChapterJob(
    private val fragment: TrackingChapterFragment,
    private val revisions: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.revisionRefreshSuspendLambda(revisions)
    }
}
