/*
 * Retrofit definition for fetching one note by id and the note navigation list filtered by
 * country, exam group, exam, subject, chapter group and chapter.
 */
package com.tellefen.android.theory

import com.tellefen.android.theory.models.Note
import com.tellefen.android.theory.models.NoteNavItem
import responses.DataResponse
import responses.ListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NavigationApi {

    /**
     * The id is the whole relative path, so it resolves directly under the service's base URL.
     */
    @GET("{id}")
    suspend fun getBook(@Path("id") id: String): DataResponse<Note>

    @GET("nav")
    suspend fun getNavigation(
        @Query("country") country: String,
        @Query("examGroup") examGroup: String,
        @Query("exam") exam: String,
        @Query("subject") subject: String,
        @Query("chapterGroup") chapterGroup: String?,
        @Query("chapter") chapter: String
    ): ListResponse<NoteNavItem>
}
