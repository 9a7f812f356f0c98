/*
 * Fetches one chapter group by id from EGMetadata.service, passing id and from unchanged.
 */
package com.tellefen.android.metadata

/**
 * ChapterGroups API.
 */
class ChapterGroupsFetchCoroutine(
    private val id: String,
    private val from: String
) {
    suspend fun run() =
        EGMetadata.service.getChapterGroupById(id, from)
}
