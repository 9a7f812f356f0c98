/*
 * Loads a book's sections via getBookSection, forwarding id and from unchanged.
 */
package com.tellefen.android.metadata

import exam.content.BookSection
import responses.ListResponse

suspend fun bookSectionsFetch(id: String, from: String): ListResponse<BookSection> {
    return EGMetadata.service().getBookSection(id, from)
}
