/*
 * Stand-in for room-paging's LimitOffsetPagingSource (androidx.room:room-paging, not in the local
 * repository): a PagingSource that pages a Room query with LIMIT/OFFSET, keyed by row offset, and
 * invalidates itself when one of its tables changes. Only what the app's paging sources
 * (BookmarkedQuestionPagingSource, TestPagingSource) use: the constructor and convertRows.
 */
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { (it - state.config.initialLoadSize / 2).coerceAtLeast(0) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(Dispatchers.IO) {
        val offset = params.key ?: 0
        val limit = params.loadSize
        val argCount = sourceQuery.argCount
        val page = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2)
        page.copyArgumentsFrom(sourceQuery)
        page.bindLong(argCount + 1, limit.toLong())
        page.bindLong(argCount + 2, offset.toLong())
        val items = try {
            db.query(page).use { convertRows(it) }
        } finally {
            page.release()
        }
        LoadResult.Page(
            items,
            if (offset == 0) null else (offset - limit).coerceAtLeast(0),
            if (items.size < limit) null else offset + items.size
        )
    }

    /** The page's rows as items; the cursor is closed by the caller. */
    protected abstract fun convertRows(cursor: Cursor): List<Value>
}
