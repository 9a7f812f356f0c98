package common

import androidx.room.EntityInsertionAdapter
import app.pastyear.bookmark.BookmarkDao
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import java.util.concurrent.Callable

/**
 * A write chosen by [kind], run on [owner]'s database in one transaction (BookmarkDao hands it to
 * Room's coroutine runner):
 * - 1: stores [argument], a [BookmarkedQuestion], through the DAO's insert adapter (which replaces
 *   the same question in the same group).
 */
class EntityCallable(@JvmField val owner: Any, @JvmField val kind: Int, @JvmField val argument: Any?) : Callable<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun call() = when (kind) {
        1 -> {
            val dao = owner as BookmarkDao
            val adapter = dao.insertionAdapter as EntityInsertionAdapter<BookmarkedQuestion>
            dao.database.runInTransaction { adapter.insert(argument as BookmarkedQuestion) }
        }
        else -> throw IllegalArgumentException("EntityCallable: no kind $kind")
    }
}
