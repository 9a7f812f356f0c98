/*
 * Declares the past-question service's HTTP endpoints as Retrofit suspend functions, and the call
 * wrappers reach the client Retrofit builds from it through EGPastQuestion.api. On each call
 * Retrofit resolves the relative path, fills {placeholders} from @Path arguments, appends @Query
 * arguments and serializes any @Body. It then returns the decoded wrapper: DataResponse,
 * ListResponse, PagedResponse or EmptyResponse. A non-2xx status throws HttpException instead of
 * returning a wrapper. Several resources share one path and are told apart only by HTTP verb.
 */
package com.tellefen.android.pastyearquestion

import app.question.Question
import app.question.QuestionNote
import app.request.BatchQuestionsRequest
import app.request.CheckAnswerRequestInput
import app.request.QuizAttemptStatusRequest
import app.request.Report
import app.request.RetakeTestRequest
import app.request.SubjectPersonalizedTestChaptersRequest
import app.request.SubjectPersonalizedTestPapersRequest
import app.request.SubjectPersonalizedTestQuestionTypesRequest
import app.request.SubjectPersonalizedTestQuestionsRequest
import app.request.SubjectPersonalizedTestSubjectsRequest
import app.request.SubmitPastQuestionTestPayload
import app.request.SubmitQuizRequest
import userdata.TestDetails
import userdata.TestKey
import userdata.TopicStatistics
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.PersonalizedChaptersV2Response
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import com.tellefen.android.pastyearquestion.models.PersonalizedSubjectsResponse
import com.tellefen.android.pastyearquestion.models.QuizDetail
import com.tellefen.android.pastyearquestion.models.QuizSummary
import com.tellefen.android.pastyearquestion.models.ReportType
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import com.tellefen.android.pastyearquestion.models.UpcomingQuizDetail
import responses.DataResponse
import responses.EmptyResponse
import responses.ListResponse
import responses.PagedResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Date

interface PastQuestionApi {

    /**
     * TimeCallContinuation unwraps this Date and throws unless the wrapper's code is 0.
     */
    @GET("time")
    suspend fun getServerTime(): DataResponse<Date>

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body.
     */
    @POST("user/limit")
    suspend fun getUserLimit(): DataResponse<TestKey>

    /**
     * The request object is serialized as the body, and user_stats is rendered as the literal true
     * or false.
     */
    @POST("question/batch")
    suspend fun getQuestionBatch(@Body body: BatchQuestionsRequest, @Query("user_stats") stats: Boolean): ListResponse<PastYearQuestion>

    /**
     * All three flags are required and sent as true/false query values, and the id is URL-encoded
     * into its path segment.
     */
    @GET("question/meta/{id}")
    suspend fun getQuestionMeta(
        @Path("id") id: String,
        @Query("out_of_syllabus") outOfSyllabus: Boolean,
        @Query("fill_other") fillOther: Boolean,
        @Query("user_stats") userStats: Boolean
    ): ListResponse<PastYearQuestionGroup>

    @GET("question/{id}")
    suspend fun getQuestion(@Path("id") id: String): DataResponse<PastYearQuestion>

    @POST("question/check-answer")
    suspend fun checkAnswer(@Body body: CheckAnswerRequestInput): DataResponse<Question.CheckAnswerResult>

    /**
     * The topic list itself is the body, so it serializes as a bare array, and the result maps
     * String keys to statistics.
     */
    @POST("user/practice-session/statistics")
    suspend fun getPracticeStatistics(@Body topics: List<String>): DataResponse<Map<String, TopicStatistics>>

    @POST("user/practice-session")
    suspend fun createPracticeSession(@Body session: PracticeSession): EmptyResponse

    /**
     * max-age=0 on the request asks any HTTP cache to revalidate with the server instead of
     * returning a stored copy.
     */
    @Headers("cache-control: max-age=0")
    @GET("user/practice-session")
    suspend fun getPracticeSession(@Query("id") id: String): DataResponse<PracticeSession>

    @Headers("cache-control: max-age=0")
    @GET("user/bookmark/group")
    suspend fun getBookmarkGroups(): ListResponse<PastYearQuestionBookmarkGroup>

    /**
     * Add, delete and update of a bookmark group use one path and differ only by verb, and each
     * takes a string map body.
     */
    @POST("user/bookmark/group")
    suspend fun addBookmarkGroup(@Body body: Map<String, String>): EmptyResponse

    @HTTP(method = "DELETE", path = "user/bookmark/group", hasBody = true)
    suspend fun deleteBookmarkGroup(@Body body: Map<String, String>): EmptyResponse

    @PUT("user/bookmark/group")
    suspend fun updateBookmarkGroup(@Body body: Map<String, String>): EmptyResponse

    /**
     * This shares its path with addBookmarkChapter but is a GET, so the id travels as a query
     * value rather than in a body.
     */
    @GET("user/bookmark/chapter")
    suspend fun getBookmarkChapter(@Query("id") id: String): ListResponse<BookmarkedQuestion>

    @POST("user/bookmark/chapter")
    suspend fun addBookmarkChapter(@Body body: Map<String, String>): EmptyResponse

    @HTTP(method = "DELETE", path = "user/bookmark/chapter", hasBody = true)
    suspend fun deleteBookmarkChapter(@Body body: Map<String, String>): EmptyResponse

    @GET("user/bookmark/chapter/{id}/fetch")
    suspend fun fetchBookmarkChapter(@Path("id") id: String): ListResponse<PastYearQuestion>

    @Headers("cache-control: max-age=0")
    @GET("user/bookmark/question/{id}")
    suspend fun getBookmarkQuestion(@Path("id") id: String, @Query("token") token: String?): PagedResponse<BookmarkedQuestion>

    @POST("user/bookmark/question/{id}")
    suspend fun saveBookmarkQuestion(@Path("id") id: String, @Body body: BookmarkedQuestion): EmptyResponse

    /**
     * questionId and newGroupId are sent as form fields while id fills the path, so callers must
     * keep the argument order questionId, id, newGroupId, because all three are plain Strings.
     */
    @FormUrlEncoded
    @PUT("user/bookmark/question/{id}")
    suspend fun moveBookmarkQuestion(@Field("questionId") questionId: String, @Path("id") id: String, @Field("newGroupId") newGroupId: String): EmptyResponse

    @HTTP(method = "DELETE", path = "user/bookmark/question/{id}", hasBody = true)
    suspend fun deleteBookmarkQuestion(@Path("id") id: String, @Body body: Map<String, String>): EmptyResponse

    @Headers("cache-control: max-age=0")
    @GET("user/bookmark/question/{id}/fetch")
    suspend fun fetchBookmarkQuestion(@Path("id") id: String): ListResponse<PastYearQuestion>

    @HTTP(method = "DELETE", path = "user/question/note", hasBody = true)
    suspend fun deleteQuestionNote(@Body body: Map<String, String>): EmptyResponse

    @POST("user/question/note")
    suspend fun saveQuestionNote(@Body body: Map<String, String>): EmptyResponse

    @GET("user/question/note/{id}")
    suspend fun getQuestionNote(@Path("id") id: String): DataResponse<QuestionNote>

    @GET("user/question/note/meta/{id}/questions")
    suspend fun getNoteQuestions(@Path("id") id: String): ListResponse<PastYearQuestion>

    /**
     * The personalize endpoints take request objects as bodies, and the ones below also append
     * out_of_syllabus as a query value.
     */
    @POST("tests/personalize/subjects")
    suspend fun getPersonalizedSubjects(@Body params: SubjectPersonalizedTestSubjectsRequest): DataResponse<PersonalizedSubjectsResponse>

    /**
     * The path already holds ?v=2, so Retrofit appends the flag after it, as in
     * chapters?v=2&out_of_syllabus=true, while getPersonalizedChapters calls the same path without
     * v and decodes a plain list.
     */
    @POST("tests/personalize/subject/chapters?v=2")
    suspend fun getPersonalizedChaptersV2(@Body params: SubjectPersonalizedTestChaptersRequest, @Query("out_of_syllabus") outOfSyllabus: Boolean): DataResponse<PersonalizedChaptersV2Response>

    @POST("tests/personalize/subject/questionTypes")
    suspend fun getPersonalizedQuestionTypes(@Body params: SubjectPersonalizedTestQuestionTypesRequest, @Query("out_of_syllabus") outOfSyllabus: Boolean): ListResponse<PersonalizedQuestionType>

    @POST("tests/personalize/subject/questions")
    suspend fun getPersonalizedQuestions(@Body params: SubjectPersonalizedTestQuestionsRequest, @Query("out_of_syllabus") outOfSyllabus: Boolean): ListResponse<PastYearQuestionGroup>

    @POST("tests/personalize/subject/chapters")
    suspend fun getPersonalizedChapters(@Body params: SubjectPersonalizedTestChaptersRequest, @Query("out_of_syllabus") outOfSyllabus: Boolean): ListResponse<PersonalizedChapter>

    @POST("tests/personalize/subject/papers")
    suspend fun getPersonalizedPapers(@Body params: SubjectPersonalizedTestPapersRequest, @Query("out_of_syllabus") outOfSyllabus: Boolean): ListResponse<PersonalizedPaper>

    /**
     * calc=1 is fixed in the path and save is appended to it, so save = 1 yields
     * user/test?calc=1&save=1.
     */
    @POST("user/test?calc=1")
    suspend fun createTest(@Body payload: SubmitPastQuestionTestPayload, @Query("save") save: Int): DataResponse<PastYearQuestionTest>

    @GET("user/test-by-id/{id}")
    suspend fun getTestById(@Path("id") id: String): DataResponse<PastYearQuestionTest>

    @HTTP(method = "DELETE", path = "user/test", hasBody = true)
    suspend fun deleteTest(@Body body: Map<String, String>): EmptyResponse

    /**
     * Unlike getBookmarkQuestion, token is non-null here, so every call must supply one.
     */
    @Headers("cache-control: max-age=0")
    @GET("user/test-list-type/{type}")
    suspend fun getTestsByType(@Path("type") type: String, @Query("token") token: String): PagedResponse<PastYearQuestionTest>

    /**
     * This is a POST that still carries max-age=0, and its result maps String keys to Dates.
     */
    @Headers("cache-control: max-age=0")
    @POST("user/quiz/attempt_status")
    suspend fun postAttemptStatus(@Body payload: QuizAttemptStatusRequest): DataResponse<Map<String, Date>>

    @POST("user/quiz")
    suspend fun createUserQuiz(@Body payload: SubmitQuizRequest): EmptyResponse

    @Headers("cache-control: max-age=0")
    @GET("user/quiz")
    suspend fun getUserQuizzes(@Query("token") token: String): PagedResponse<QuizSummary>

    @Headers("cache-control: max-age=0")
    @GET("user/quiz/{id}")
    suspend fun getUserQuizById(@Path("id") id: String): DataResponse<QuizDetail>

    /**
     * type and status are separate path segments, so status live gives quiz/{type}/live, the form
     * LiveQuizzesCallContinuation always requests.
     */
    @GET("quiz/{type}/{status}")
    suspend fun getQuizzesByStatus(
        @Path("type") type: String,
        @Path("status") status: String,
        @Query("country") country: String,
        @Query("examGroup") examGroup: String,
        @Query("exam") exam: String
    ): ListResponse<UpcomingQuiz>

    /**
     * This has a single segment under quiz/, unlike the two-segment status listing, and
     * QuizByIdCallContinuation calls it.
     */
    @GET("quiz/{id}")
    suspend fun getQuizById(@Path("id") id: String): DataResponse<UpcomingQuizDetail>

    @GET("report/types")
    suspend fun getReportTypes(): ListResponse<ReportType>

    @POST("report")
    suspend fun submitReport(@Body report: Report): EmptyResponse

    /**
     * testId fills the path and the RetakeTestRequest body carries the retake mode, as
     * RetakeTestCallContinuation builds it.
     */
    @POST("user/test/{testId}/retake")
    suspend fun requestRetake(@Path("testId") testId: String, @Body request: RetakeTestRequest): DataResponse<TestDetails>
}
