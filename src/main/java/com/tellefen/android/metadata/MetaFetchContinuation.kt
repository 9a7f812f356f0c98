/*
 * Runs getBook for the stored id whenever invoked, returning its result as Any?.
 */
package com.tellefen.android.metadata

import kotlinx.coroutines.CoroutineScope

class MetaFetchContinuation(
    private val id: String) : suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return MetadataApi.service().getBook(id)
    }
}
