/*
 * Defers a sections query built from seven strings; invoke passes them positionally, in
 * constructor order, to getSections, so both lists must stay aligned when parameters change.
 */
package com.tellefen.android.metadata

import kotlinx.coroutines.CoroutineScope

class SectionsFetchContinuation(
    private val country: String,
    private val examGroup: String,
    private val exam: String,
    private val subject: String,
    private val chapter: String,
    private val paperId: String,
    private val from: String) : suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(scope: CoroutineScope) : Any? =
        MetadataApi.service().getSections(
            country, examGroup, exam, subject, chapter, paperId, from)
}
