/*
 * Data-access contract for PracticeSession progress. Suspend functions save one or many sessions,
 * clear them or find one by id. A Flow streams the stored list.
 */
package app.pastyear.bookmark

import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import kotlinx.coroutines.flow.Flow

interface ProgressDao {

    suspend fun saveProgress(progress: PracticeSession)

    suspend fun saveAll(progressList: Array<PracticeSession>)

    suspend fun clearProgress()

    suspend fun findProgress(id: String): PracticeSession?

    suspend fun countProgress(): List<PracticeSession>

    fun observeProgress(): Flow<List<PracticeSession>>
}
