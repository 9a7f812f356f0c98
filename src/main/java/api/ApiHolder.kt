package api

import com.tellefen.android.tests.impl.TestRepository
import com.tellefen.android.tests.impl.deleteAnalysisById
import com.tellefen.android.tests.impl.submitTest
import com.tellefen.android.tests.impl.syncSession
import com.tellefen.android.tests.models.SubmitTestResponse
import com.tellefen.android.tests.models.TestSession
import responses.LazyApiService
import testsapi.TestsService

/**
 * Holds the test-series API ([TestsService]), built like every other service through
 * [LazyApiService] on the shared HTTP client. The callers reach the service as api(), getApi(),
 * apiService() or service(); the companion holds the operations the screens call by name.
 */
class ApiHolder private constructor() : LazyApiService<TestsService>(TestsService::class.java, BASE_URL) {
    fun api(): TestsService = getService()
    fun getApi(): TestsService = api()
    fun apiService(): TestsService = api()
    fun service(): TestsService = api()

    /** Submission of a test whose session was saved. */
    object TestOperations {
        suspend fun submit(testId: String): SubmitTestResponse = submitTest(testId)
    }

    companion object {
        const val BASE_URL = "https://test-series.api.example/v1/"

        val instance = ApiHolder()

        /** Pages of the user's past attempts. */
        val testRepository = TestRepository()

        val testOperationEndpoint = TestOperations

        suspend fun saveSession(session: TestSession) = syncSession(session)

        suspend fun deleteAnalysis(analysisId: String) = deleteAnalysisById(analysisId)
    }
}
