/*
 * Data-access contract for PastYearQuestionBookmarkGroup rows. Single and bulk inserts, upserts
 * and deletes by one key, by an array of ids or in full are suspend functions. Two Flows, for all
 * groups and for recent ones, stream lists without suspending.
 */
package app.pastyear.bookmark

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import kotlinx.coroutines.flow.Flow

interface PastPaperDao {

    suspend fun insert(group: PastYearQuestionBookmarkGroup)

    suspend fun insertAll(groups: Array<PastYearQuestionBookmarkGroup>)

    suspend fun upsertAll(groups: Array<PastYearQuestionBookmarkGroup>)

    suspend fun getAll(): List<PastYearQuestionBookmarkGroup>

    fun observeAll(): Flow<List<PastYearQuestionBookmarkGroup>>

    fun observeRecent(): Flow<List<PastYearQuestionBookmarkGroup>>

    suspend fun deleteByKey(key: String)

    suspend fun updateByIds(key: Array<String>)

    suspend fun deleteByIds(key: Array<String>)

    suspend fun deleteAll()

    /** The group with this id, or null. */
    suspend fun findGroupById(groupId: String): PastYearQuestionBookmarkGroup?
}
