/*
 * Data-access contract for BookmarkedQuestion rows. Suspend functions insert, update, look up and
 * delete questions. A Flow property and a query-keyed PagingSource read lists without suspending.
 */
package app.pastyear.bookmark

import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion

interface QuestionDao {

    suspend fun insertAll(questions: Array<BookmarkedQuestion>)

    suspend fun update(question: BookmarkedQuestion)

    /**
     * testId is nullable, so a question can be looked up with no test id at all.
     */
    suspend fun findByPair(questionId: String, testId: String?): BookmarkedQuestion?

    suspend fun clearAll()

    suspend fun countAll(testId: String)

    suspend fun updateField(id: String, value: String)

    suspend fun removeByKey(questionId: String)

    /**
     * Takes an array of ids but yields at most one question, or null.
     */
    suspend fun findByKey(id: Array<String>): BookmarkedQuestion?

    val updateByIds: kotlinx.coroutines.flow.Flow<List<BookmarkedQuestion>>

    suspend fun deleteByKey(id: String)

    suspend fun deleteByIds(questionId: Array<String>)

    /**
     * Paged results for a query string, for use with the paging library.
     */
    fun findByName(query: String): androidx.paging.PagingSource<Int, BookmarkedQuestion>

    suspend fun deleteAll()

    suspend fun getAll(): List<BookmarkedQuestion>


    /** Ids of the questions bookmarked in one group, newest first. */
    suspend fun getQuestionIds(groupId: String): List<String>

    /** How many questions one group holds. */
    suspend fun countByGroup(groupId: String): Int
}
