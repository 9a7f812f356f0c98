/*
 * Defers an exams query: the constructor keeps country, examGroup and from, and invoke passes them
 * positionally to getExams.
 */
package com.tellefen.android.metadata

import kotlinx.coroutines.CoroutineScope

class ExamsFetchContinuation(
    private val country: String,
    private val examGroup: String,
    private val  from: String) : suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return MetadataApi.service().getExams(country, examGroup, from)
    }
}
