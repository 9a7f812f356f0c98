/*
 * Declares Retrofit GET endpoints for exam metadata whose filters nest: exams narrow by examGroup,
 * subjects add exam, chapterGroups add subject, chapters add chapterGroup, alongside papers,
 * question buckets and a separate book/ branch. Each URL is built relative to the client's base
 * URL, with @Path values filling the {id} placeholder and @Query values becoming query parameters.
 * Every list endpoint takes a from parameter and returns ListResponse, while getBook,
 * getChapterMeta and getExamById return one item in DataResponse. As suspend functions they do not
 * block the caller, and Retrofit throws HttpException on a non-2xx status.
 */
package com.tellefen.android.metadata

import exam.content.Book
import exam.content.BookChapter
import exam.content.BookChapterGroup
import exam.content.BookSection
import exam.content.Chapter
import exam.content.ChapterGroup
import exam.content.ChapterTopic
import exam.content.Exam
import exam.content.ExamGroup
import exam.content.PyqEntry
import exam.content.Paper
import exam.content.QuestionBucket
import exam.content.Subject
import responses.DataResponse
import responses.ListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Thin Retrofit service over the metadata endpoints.
 */
interface MetadataService {

    @GET("examGroups")
    suspend fun getExamGroups(
        @Query("country") country: String,
        @Query("from") from: String,
    ): ListResponse<ExamGroup>

    /**
     * Retrofit leaves a null examGroup out of the query string, so the call then lists exams
     * without a group filter.
     */
    @GET("exams")
    suspend fun getExams(
        @Query("country") country: String,
        @Query("examGroup") examGroup: String?,
        @Query("from") from: String,
    ): ListResponse<Exam>

    @GET("subjects")
    suspend fun getSubjects(
        @Query("country") country: String,
        @Query("examGroup") examGroup: String?,
        @Query("exam") exam: String?,
        @Query("from") from: String,
    ): ListResponse<Subject>

    @GET("chapterGroups")
    suspend fun getChapterGroups(
        @Query("country") country: String,
        @Query("examGroup") examGroup: String?,
        @Query("exam") exam: String?,
        @Query("subject") subject: String?,
        @Query("from") from: String,
    ): ListResponse<ChapterGroup>

    /**
     * Takes every filter of getChapterGroups plus chapterGroup; each nullable one is dropped from
     * the URL when null.
     */
    @GET("chapters")
    suspend fun getChapters(
        @Query("country") country: String,
        @Query("examGroup") examGroup: String?,
        @Query("exam") exam: String?,
        @Query("subject") subject: String?,
        @Query("chapterGroup") chapterGroup: String?,
        @Query("from") from: String,
    ): ListResponse<Chapter>

    /**
     * Unlike the nullable filters above, all seven parameters are non-null, so each always appears
     * in the query, and the result is plain strings.
     */
    @GET("sections")
    suspend fun getSections(
        @Query("country") country: String,
        @Query("examGroup") examGroup: String,
        @Query("exam") exam: String,
        @Query("subject") subject: String,
        @Query("chapter") chapter: String,
        @Query("paperId") paperId: String,
        @Query("from") from: String,
    ): ListResponse<String>

    /**
     * examGroup and exam are required here, unlike in getExams and getSubjects.
     */
    @GET("papers")
    suspend fun getPapers(
        @Query("country") country: String,
        @Query("examGroup") examGroup: String,
        @Query("exam") exam: String,
        @Query("from") from: String,
    ): ListResponse<Paper>

    @GET("questionBuckets/{id}")
    suspend fun getQuestionBuckets(
        @Path("id") id: String,
        @Query("from") from: String,
    ): ListResponse<QuestionBucket>

    /**
     * The whole relative path is the id, so the caller's id alone selects the resource; no from is
     * sent.
     */
    @GET("{id}")
    suspend fun getBook(@Path("id") id: String): DataResponse<PyqEntry>

    @GET("chapter/meta/{id}")
    suspend fun getChapterMeta(@Path("id") id: String): DataResponse<Chapter>

    @GET("chapters/{id}")
    suspend fun getChapterById(
        @Path("id") id: String,
        @Query("from") from: String,
    ): ListResponse<Chapter>

    @GET("chapterGroups/{id}")
    suspend fun getChapterGroupById(
        @Path("id") id: String,
        @Query("from") from: String,
    ): ListResponse<ChapterGroup>

    @GET("subjects/{id}")
    suspend fun getSubjectById(
        @Path("id") id: String,
        @Query("from") from: String,
    ): ListResponse<Subject>

    @GET("chapterTopics/{id}")
    suspend fun getChapterTopics(
        @Path("id") id: String,
        @Query("from") from: String,
    ): ListResponse<ChapterTopic>

    /**
     * Same filters as getSubjects but under the book/ prefix; null values are omitted from the
     * query.
     */
    @GET("book/books")
    suspend fun getBooks(
        @Query("country") country: String,
        @Query("examGroup") examGroup: String?,
        @Query("exam") exam: String?,
        @Query("from") from: String,
    ): ListResponse<Book>

    @GET("book/chapters/{id}")
    suspend fun getBookChapters(
        @Path("id") id: String,
        @Query("from") from: String,
    ): ListResponse<BookChapter>

    @GET("book/chapterGroups/{id}")
    suspend fun getBookChapterGroups(
        @Path("id") id: String,
        @Query("from") from: String,
    ): ListResponse<BookChapterGroup>

    @GET("book/sections/{id}")
    suspend fun getBookSection(
        @Path("id") id: String,
        @Query("from") from: String,
    ): ListResponse<BookSection>

    /**
     * Returns one Exam rather than a list and sends no from parameter; a null examGroup is
     * omitted.
     */
    @GET("exam/{id}")
    suspend fun getExamById(
        @Path("id") id: String,
        @Query("country") country: String,
        @Query("examGroup") examGroup: String?,
    ): DataResponse<Exam>
}
