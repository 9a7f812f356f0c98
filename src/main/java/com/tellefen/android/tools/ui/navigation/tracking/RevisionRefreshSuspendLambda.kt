/*
 * Sends the current revision counter to the chapter view model and reports the outcome with a
 * toast through branch 0 of TrackingResultHandler.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.runtime.MutableIntState

 suspend fun TrackingChapterFragment.revisionRefreshSuspendLambda(revisionState: MutableIntState) {
     chapterViewModel.updateChapterCount(
         revisionState.intValue,
         TrackingResultHandler(
             0,
             this
         )
     )

 }
