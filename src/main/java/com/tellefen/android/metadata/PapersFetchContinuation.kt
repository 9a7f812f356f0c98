/*
 * Stores four request strings and, on each invoke, forwards them in constructor order to
 * getPapers, returning the result without a declared type.
 */
package com.tellefen.android.metadata

import kotlinx.coroutines.CoroutineScope

class PapersFetchContinuation(
    private val country: String,
    private val examGroup: String,
    private val exam: String,
    private val from: String) : suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(scope: CoroutineScope) : Any? =
        MetadataApi.service().getPapers(country, examGroup, exam, from)
}
