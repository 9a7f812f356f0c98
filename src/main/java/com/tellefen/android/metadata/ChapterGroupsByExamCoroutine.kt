/*
 * Fetches chapter groups for one country, exam group, exam and subject from EGMetadata.service,
 * passing all five constructor values on each run.
 */
package com.tellefen.android.metadata

class ChapterGroupsByExamCoroutine(
    private val country: String,
    private val examGroup: String,
    private val exam: String,
    private val subject: String,
    private val from: String
) {
    suspend fun run() =
        EGMetadata.service.getChapterGroups(country, examGroup, exam, subject, from)
}
