package app.pastyear.bookmark

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import kotlinx.coroutines.flow.Flow

/**
 * The past-year tests' DAO (over `past_year_question_tests`) under the name
 * [TestDao] implements.
 */
interface WorkLauncher {
    /** Stores a test, replacing a stored test of the same id. */
    suspend fun saveTest(test: PastYearQuestionTest)

    suspend fun deleteTests(tests: Array<PastYearQuestionTest>)

    suspend fun getTestById(testId: String): PastYearQuestionTest?

    suspend fun getTestsByIds(testIds: Array<String>): List<PastYearQuestionTest>

    suspend fun getAllTests(): List<PastYearQuestionTest>

    /** The tests of one type (chapterWise, paperWise, ...), newest first, page by page. */
    fun getTestsByType(type: String): PagingSource<Int, PastYearQuestionTest>

    /** Every test, newest first, again after each change. */
    fun observeAllTests(): LiveData<List<PastYearQuestionTest>>

    suspend fun countTests(): Int

    suspend fun countTestsWithIds(testIds: Array<String>): Int

    fun observeTestCount(): Flow<Int>
}
