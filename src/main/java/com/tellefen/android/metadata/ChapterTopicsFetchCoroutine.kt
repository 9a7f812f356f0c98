/*
 * Fetches chapter topics for one id from EGMetadata.service, passing from unchanged.
 */
package com.tellefen.android.metadata

class ChapterTopicsFetchCoroutine(
    private val id: String,
    private val from: String
) {
    suspend fun run() = EGMetadata.service.getChapterTopics(id, from)
}
