package com.tellefen.android.tools.ui.navigation.tracking

import android.widget.Toast
import com.tellefen.android.tools.R
import kotlinx.coroutines.CoroutineScope
import model.TopicTracking
import kotlin.coroutines.Continuation

/**
 * The topic sheet's submit (the PYQ DispatchLambda's topic action, launched in the sheet's view
 * scope): saves [tracking] through the chapter's [TrackingChapterFragment.TrackingViewModel], says
 * how it went, and closes the sheet once saved. A null tracking (nothing chosen) submits nothing.
 */
class TrackTopicSync(
    private val dialog: TrackingChapterFragment.TrackTopicDialog,
    private val tracking: TopicTracking?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entry = tracking ?: return
        // The button shows its progress while the request runs.
        dialog.isLoading.value = true
        val result = runCatching { dialog.viewModel.value.saveTracking(entry) }
        // Nothing is shown once the sheet is gone: requireContext would throw.
        if (dialog.isAdded) {
            val message = if (result.isSuccess) "Successful"
            else result.exceptionOrNull()?.message ?: dialog.getString(R.string.internal_server_error_message)
            Toast.makeText(dialog.requireContext(), message, Toast.LENGTH_SHORT).show()
            if (result.isSuccess) dialog.dismissAllowingStateLoss()
        }
        dialog.isLoading.value = false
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
