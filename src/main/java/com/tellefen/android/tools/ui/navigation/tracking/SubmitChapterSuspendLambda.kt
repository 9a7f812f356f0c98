/*
 * Posts a chapter's revision, chapter id and subject id to the tracking API and, after the call
 * returns, records that chapter as selected in the view model.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import com.tellefen.android.tools.TrackingService
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment.TrackingViewModel as ViewModel
import responses.EmptyResponse
import tracking.ChapterTracking
import tracking.ChapterTrackingRequest

suspend fun ViewModel.submitChapterSuspendLambda(chapterTracking: ChapterTracking): EmptyResponse {
    val  body=ChapterTrackingRequest(chapterTracking.chapterId,chapterTracking.revision,chapterTracking.subjectId)
    val response = TrackingService.Companion.api().postChapterRevision(body)

    // The selection is set only after the post completes, so if the call throws, the previous
    // selection stays unchanged.
    selectedChapter.value = chapterTracking

    return response
}
