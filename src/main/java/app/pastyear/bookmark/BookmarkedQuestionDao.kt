package app.pastyear.bookmark

import androidx.paging.PagingSource
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import kotlinx.coroutines.flow.Flow

/**
 * The bookmarked questions' DAO as [BookmarkDao] (kind 1) serves it, over
 * `past_year_question_bookmarked` (a question saved into a group; keyed by questionId and groupId).
 */
interface BookmarkedQuestionDao {
    /** Stores a bookmark, replacing the same question in the same group. */
    suspend fun update(bookmarkedQuestion: BookmarkedQuestion)

    /** Deletes the given bookmarks. */
    suspend fun insertAll(questions: Array<BookmarkedQuestion>)

    /** Empties the group [key] (its questions; the group row is the group DAO's). */
    suspend fun deleteByKey(key: String)

    suspend fun findByKey(groupId: String, questionId: String?): BookmarkedQuestion?

    suspend fun findByPair(groupId: String, questionId: String): BookmarkedQuestion?

    /** The bookmarks of the groups [ids], newest first. */
    suspend fun findByIds(ids: Array<String>): List<BookmarkedQuestion>

    /** The questions of one group, newest first, page by page. */
    fun pagingSourceByGroup(groupId: String): PagingSource<Int, BookmarkedQuestion>

    suspend fun getAllBookmarks(): List<BookmarkedQuestion>

    /** The ids of the groups that hold at least one question. */
    suspend fun getGroupIds(): List<String>

    suspend fun getQuestionIds(groupId: String): List<String>

    suspend fun countByGroup(groupId: String): Int

    /** How many bookmarks the groups [ids] hold. */
    suspend fun countByIds(ids: Array<String>): Int

    suspend fun count(): Int

    fun observeCount(): Flow<Int>
}
