/*
 * Follows the same save, toast and dismiss flow as submitChapterCoroutine, but for a topic. It is
 * wrapped in dialog.isLoading, which SubmitButtonLabel reads to show a spinner in place of the
 * Submit text.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import com.tellefen.android.tools.R
import model.TopicTracking

internal suspend fun submitChapterTopicCoroutine(dialog: TrackingChapterFragment.TrackTopicDialog, chapterTracking: TopicTracking) {
    // Set before the save so that the button shows progress for the whole call.
    dialog.isLoading.value = true
    val result = kotlin.runCatching {
        (dialog.viewModel.value as TrackingChapterFragment.TrackingViewModel).saveTracking(chapterTracking)
    }
    if (dialog.isAdded) {
        val toastMsg = dialog.requireContext()
        val isFailure = result.isFailure
        val resultMsg = when {
            !isFailure -> "Successful"
            result.exceptionOrNull() != null -> result.exceptionOrNull()!!.message ?: dialog.getString(R.string.internal_server_error_message)
            else -> dialog.getString(R.string.internal_server_error_message)
        }

        android.widget.Toast.makeText(
            toastMsg,
            resultMsg,
            android.widget.Toast.LENGTH_SHORT
        ).show()

        if (!isFailure) {
            dialog.dismissAllowingStateLoss()
        }
    }
    // Because runCatching absorbs a failed save, this reset is still reached after a failure. It
    // also runs when the dialog is no longer added.
    dialog.isLoading.value = false
}
