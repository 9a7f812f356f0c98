/*
 * Stores six request strings and, each time it is invoked as a suspending function, passes them in
 * declared order to getChapters and returns that result as Any?.
 */
package com.tellefen.android.metadata

import kotlinx.coroutines.CoroutineScope

class ChaptersFetchContinuation(
    private val country: String,
    private val examGroup: String,
    private val exam: String,
    private val subject: String,
    private val chapterGroup: String,
    private val from: String) : suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(scope: CoroutineScope) : Any? =
        MetadataApi.service().getChapters(
            country, examGroup, exam, subject, chapterGroup, from)
}
