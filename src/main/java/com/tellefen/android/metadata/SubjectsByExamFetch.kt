/*
 * Lists a country's subjects; a null examGroup or exam is passed through to getSubjects unchanged.
 */
package com.tellefen.android.metadata

import exam.content.Subject
import responses.ListResponse

suspend fun subjectsByExamFetch(
    country: String, examGroup: String?, exam: String?, from: String,
): ListResponse<Subject> {
    return EGMetadata.service().getSubjects(country, examGroup, exam, from)
}
