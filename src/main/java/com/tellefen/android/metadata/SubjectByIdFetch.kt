/*
 * Loads subjects matching one id through getSubjectById, forwarding from unchanged.
 */
package com.tellefen.android.metadata

import exam.content.Subject
import responses.ListResponse

suspend fun subjectByIdFetch(id: String, from: String): ListResponse<Subject> {
    return EGMetadata.service().getSubjectById(id, from)
}
