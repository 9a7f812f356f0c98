package com.tellefen.android.tools.ui.navigation.tracking

import kotlinx.coroutines.CoroutineScope
import model.TopicTracking
import kotlin.coroutines.Continuation

/**
 * The topic sheet's submit (the PYQ DispatchLambda's topic action, launched in the sheet's view
 * scope): [submitChapterTopicCoroutine] with the tracking chosen; a null tracking (nothing chosen)
 * submits nothing.
 */
class TrackTopicSync(
    private val dialog: TrackingChapterFragment.TrackTopicDialog,
    private val tracking: TopicTracking?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        submitChapterTopicCoroutine(dialog, tracking ?: return)
    }
}

/**
 * The chapter sheet's submit (ComponentActionLambda's chapter action, launched in the sheet's view
 * scope): [submitChapterCoroutine] with the tracking chosen when the button was pressed.
 */
class SubmitChapterCoroutine(
    private val dialog: TrackingChapterFragment.TrackChapterDialog,
    private val tracking: model.ChapterTracking,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = submitChapterCoroutine(dialog, tracking)
}
