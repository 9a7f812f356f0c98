/*
 * Lists books for a country; a null examGroup or exam is passed through to getBooks unchanged.
 */
package com.tellefen.android.metadata

import exam.content.Book
import responses.ListResponse

suspend fun booksFetch(
    country: String, examGroup: String?, exam: String?, from: String,
): ListResponse<Book> {
    return EGMetadata.service().getBooks(country, examGroup, exam, from)
}
