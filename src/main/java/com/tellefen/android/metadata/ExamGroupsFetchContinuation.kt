/*
 * A suspending function value that, when invoked, requests exam groups for the stored country and
 * from values.
 */
package com.tellefen.android.metadata

import kotlinx.coroutines.CoroutineScope

class ExamGroupsFetchContinuation(
    private val country: String,
    private val  from: String) : suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return MetadataApi.service().getExamGroups(country, from)
    }
}
