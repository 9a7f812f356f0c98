package testsapi

import api.ApiHolder
import com.tellefen.android.tests.models.SubmitTestResponse
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestAnalysisSummary
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.models.TestSeriesInfo
import com.tellefen.android.tests.models.TestSeriesSection
import com.tellefen.android.tests.models.TestSession
import com.tellefen.android.tests.models.TestStructure
import responses.DataResponse
import responses.EmptyResponse
import responses.ListResponse
import responses.PagedResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The online test-series API (base URL [ApiHolder.BASE_URL]): the exam's test series, tests and
 * their sessions, submissions and analyses. Reached through [ApiHolder].
 */
interface TestsService {
    /** The exam's test series: sections of groups of tests (without their questions). */
    @GET("tests")
    suspend fun getExamTests(
        @Query("country") country: String,
        @Query("examGroup") examGroup: String,
        @Query("exam") exam: String,
    ): ListResponse<TestSeriesSection>

    /** The user's attempt count and saved-session flag for each test id. */
    @POST("tests/info")
    suspend fun getTestSeriesInfo(@Body ids: List<String>): DataResponse<Map<String, TestSeriesInfo>>

    /** The whole test with its questions; premium tests only with a pass. */
    @GET("test/{id}")
    suspend fun getTestById(
        @Path("id") testId: String,
        @Query("outOfSyllabus") outOfSyllabus: Boolean,
    ): DataResponse<TestStructure>

    @GET("test/{id}/info")
    suspend fun getTestBasicInfoById(@Path("id") id: String): DataResponse<TestInfo>

    /** The user's saved session of the test, or null data when there is none. */
    @GET("test/{id}/session")
    suspend fun getTestSessionById(@Path("id") id: String): DataResponse<TestSession>

    @GET("test/{id}/sessions")
    suspend fun getTestSeriesById(@Path("id") id: String): ListResponse<TestSession>

    @POST("session")
    suspend fun syncSession(@Body session: TestSession): EmptyResponse

    /** Same as [syncSession], for the background sync worker. */
    @POST("session")
    suspend fun save(@Body session: TestSession): EmptyResponse

    /** Submits the saved session of the test ("testId" in the body); the server scores it. */
    @POST("submit")
    suspend fun submitTest(@Body body: Map<String, String>): DataResponse<SubmitTestResponse>

    /** The user's analyses of one test. */
    @GET("test/{id}/analysis")
    suspend fun getTestAnalysis(@Path("id") testId: String): ListResponse<TestAnalysisSummary>

    @GET("analysis/{id}")
    suspend fun getAnalysisById(@Path("id") id: String): DataResponse<TestAnalysisDetail>

    @DELETE("analysis/{id}")
    suspend fun deleteAnalysisById(@Path("id") id: String): EmptyResponse

    /** The user's past attempts, a page at a time; a null token is the first page. */
    @GET("analysis")
    suspend fun loadList(@Query("token") token: String?): PagedResponse<TestAnalysisSummary>

    companion object {
        val instance: TestsService get() = ApiHolder.instance.api()
    }
}
