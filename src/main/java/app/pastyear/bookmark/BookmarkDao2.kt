/*
 * Data-access contract for PastYearQuestionTest bookmarks. Writes and single lookups are suspend
 * functions. Lists are read without suspending, through a PagingSource for a query, a Flow of all
 * bookmarks, or a LiveData list.
 */
package app.pastyear.bookmark

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import kotlinx.coroutines.flow.Flow

interface BookmarkDao2 {

    suspend fun insertAll(bookmarks: Array<PastYearQuestionTest>)

    suspend fun upsert(bookmark: PastYearQuestionTest)

    /**
     * Yields null when no test has this id, so callers must handle a missing row.
     */
    suspend fun findById(testId: String): PastYearQuestionTest?

    suspend fun countAll(): Int

    suspend fun deleteByKey(testId: String)

    suspend fun updateByIds(testIds: Array<String>)

    fun findGroup(query: String): androidx.paging.PagingSource<Int, PastYearQuestionTest>

    fun observeBookmarks(): Flow<List<PastYearQuestionTest>>

    suspend fun deleteAll()

    suspend fun deleteByIds(testId: Array<String>)

    fun getRoomTransaction(): androidx.lifecycle.LiveData<List<PastYearQuestionTest>>
}
