/*
 * Loads one book's chapter groups through the metadata service, forwarding id and from unchanged.
 */
package com.tellefen.android.metadata

import exam.content.BookChapterGroup
import responses.ListResponse

suspend fun bookChapterGroupsFetch(id: String, from: String): ListResponse<BookChapterGroup> {
    return EGMetadata.service().getBookChapterGroups(id, from)
}
