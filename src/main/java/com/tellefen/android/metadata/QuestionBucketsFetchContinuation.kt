/*
 * Invoking this suspending function value calls getQuestionBuckets with the stored id and from,
 * untyped.
 */
package com.tellefen.android.metadata

import kotlinx.coroutines.CoroutineScope

class QuestionBucketsFetchContinuation(
    private val id: String,
    private val from: String) : suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(scope: CoroutineScope) : Any? =
        MetadataApi.service().getQuestionBuckets(id, from)
}
