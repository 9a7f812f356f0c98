/*
 * Saves a chapter's tracking through the dialog's view model, reports the outcome in a short Toast
 * and closes the dialog only when the save succeeded.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import com.tellefen.android.tools.R
import model.ChapterTracking

internal suspend fun submitChapterCoroutine(dialog: TrackingChapterFragment.TrackChapterDialog, chapterTracking: ChapterTracking) {
    val result = kotlin.runCatching {
        (dialog.viewModel.value as TrackingChapterFragment.TrackingViewModel).saveChapter(chapterTracking)
    }
    // The dialog may be detached by the time the suspending save returns, and requireContext and
    // getString would throw then, so the toast and dismissal are skipped.
    if (dialog.isAdded) {
        val toastMsg = dialog.requireContext()
        val isFailure = result.isFailure
        val resultMsg = when {
            !isFailure -> "Successful"
            // A failure whose exception has a null message falls back to the internal server error
            // string.
            result.exceptionOrNull() != null -> result.exceptionOrNull()!!.message ?: dialog.getString(R.string.internal_server_error_message)
            else -> dialog.getString(R.string.internal_server_error_message)
        }

        android.widget.Toast.makeText(
            toastMsg,
            resultMsg,
            android.widget.Toast.LENGTH_SHORT
        ).show()

        // After a failure the dialog stays open.
        if (!isFailure) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
