/*
 * Fetches one chapter by id from EGMetadata.service, passing from unchanged.
 */
package com.tellefen.android.metadata

class ChaptersFetchCoroutine(
    private val id: String,
    private val from: String
) {
    suspend fun run() = EGMetadata.service.getChapterById(id, from)
}
