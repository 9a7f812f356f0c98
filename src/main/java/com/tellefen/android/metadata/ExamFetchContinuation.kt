/*
 * Captures an id, country and exam group; every invoke calls MetadataApi.service() again and
 * returns getExamById's result untyped.
 */
package com.tellefen.android.metadata

import kotlinx.coroutines.CoroutineScope

class ExamFetchContinuation(
    private val id: String,
    private val country: String,
    private val examGroup: String) : suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(scope: CoroutineScope) : Any? {
        return MetadataApi.service().getExamById(id, country, examGroup)
    }
}
