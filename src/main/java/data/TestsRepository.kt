package data

import api.ApiHolder
import com.tellefen.android.tests.models.TestSeriesInfo

/** The test-series calls the mock-test list refresh makes. */
object TestsRepository {
    /** The user's attempts and saved sessions of tests [ids], by test id (none for no ids). */
    suspend fun getTestSeriesInfo(ids: List<String>): Map<String, TestSeriesInfo> =
        if (ids.isEmpty()) emptyMap() else ApiHolder.instance.api().getTestSeriesInfo(ids).data.orEmpty()
}
