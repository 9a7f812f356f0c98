package app.pastyear.bookmark

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import kotlinx.coroutines.flow.Flow

/**
 * The bookmark groups' DAO as [BookmarkDao] (kind 0) serves it, over
 * `past_year_question_bookmark_groups`, newest first where it lists.
 */
interface BookmarkGroupDao {
    /** Stores a group, replacing one of the same id; gives its row id. */
    suspend fun insert(group: PastYearQuestionBookmarkGroup): Long

    /** Deletes the given groups (by groupId). */
    suspend fun insertGroups(groups: Array<PastYearQuestionBookmarkGroup>)

    /** Rewrites the stored groups of these ids with these values. */
    suspend fun upsertAll(groups: Array<PastYearQuestionBookmarkGroup>)

    suspend fun getAll(): List<PastYearQuestionBookmarkGroup>

    fun observeRecent(): Flow<List<PastYearQuestionBookmarkGroup>>

    suspend fun findGroupById(groupId: String): PastYearQuestionBookmarkGroup?

    suspend fun findByIds(ids: Array<String>): List<PastYearQuestionBookmarkGroup>

    suspend fun countByIds(ids: Array<String>): Int

    suspend fun count(): Int

    fun observeCount(): Flow<Int>
}
