package app.ui.callbacks

import androidx.room.EntityInsertionAdapter
import app.pastyear.bookmark.TestDao
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import java.util.concurrent.Callable

/**
 * A write chosen by [kind], run on [owner]'s database in one transaction (TestDao hands it to
 * Room's coroutine runner):
 * - 2: stores [argument], a [PastYearQuestionTest], through the DAO's insert adapter (which
 *   replaces a stored test of the same id).
 */
class MultiRoleCallable(@JvmField val owner: Any, @JvmField val kind: Int, @JvmField val argument: Any?) : Callable<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun call() = when (kind) {
        2 -> {
            val dao = owner as TestDao
            val adapter = dao.insertAdapter as EntityInsertionAdapter<PastYearQuestionTest>
            dao.database.runInTransaction { adapter.insert(argument as PastYearQuestionTest) }
        }
        else -> throw IllegalArgumentException("MultiRoleCallable: no kind $kind")
    }
}
