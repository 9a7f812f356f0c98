/*
 * Loads a book's chapters through the metadata service, forwarding id and from unchanged.
 */
package com.tellefen.android.metadata

import exam.content.BookChapter
import responses.ListResponse

suspend fun bookChaptersByIdFetch(id: String, from: String): ListResponse<BookChapter> {
    return EGMetadata.service().getBookChapters(id, from)
}
