package common

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The bookmarked questions' one-key delete statements, shared across calls (BookmarkDao builds
 * them; RoomTaskCallable kind 3 binds the key at index 1 and runs it):
 * - 5: removes a question from every group (the key is its questionId);
 * - 6: empties a group (the key is its groupId).
 */
class UpdateStatement(database: RoomDatabase, @JvmField val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        5 -> "DELETE FROM past_year_question_bookmarked WHERE questionId = ?"
        6 -> "DELETE FROM past_year_question_bookmarked WHERE groupId = ?"
        else -> throw IllegalArgumentException("UpdateStatement: no kind $kind")
    }
}
