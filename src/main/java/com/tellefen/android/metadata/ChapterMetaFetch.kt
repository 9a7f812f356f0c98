/*
 * Fetches one chapter's metadata by id, as a DataResponse wrapping a single Chapter.
 */
package com.tellefen.android.metadata

import exam.content.Chapter
import responses.DataResponse

suspend fun chapterMetaFetch(id: String): DataResponse<Chapter> {
    return EGMetadata.service().getChapterMeta(id)
}
