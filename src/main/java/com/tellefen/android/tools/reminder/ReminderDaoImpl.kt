/*
 * Implements ReminderDao on top of the Room database passed in. The three write methods each hand
 * a Callable to CoroutinesRoom.execute, and inside it open a transaction around one of the three
 * entity adapters built in init. The read methods acquire a pooled RoomSQLiteQuery and bind its
 * arguments. They then read the cursor column by column and rebuild each Reminder through
 * Converters and DateConverters. One-shot reads carry a CancellationSignal. The two observe
 * methods return Flows that rerun the same Callable whenever the reminders table changes, so every
 * read releases its statement only when its Callable is finalized.
 */
package com.tellefen.android.tools.reminder

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.tellefen.android.tools.reminder.RemindingManager.Database.Converters
import com.tellefen.android.tools.reminder.RemindingManager.Database.ReminderDao
import converters.DateConverters
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

internal class ReminderDaoImpl(
  private val `__db`: RemindingManager_Database_Impl,
) : ReminderDao {
  /**
   * One instance serves every read: parseRepeat turns the repeat column's text back into a
   * ReminderRepeat, and statusOf turns the status integer into a ReminderStatus.
   */
  private val converters: Converters = Converters()

  /**
   * Writes rows with INSERT OR IGNORE and is used only by insert.
   */
  private val __insertAdapterOfReminder: ReminderInsertAdapter

  /**
   * Used only by delete, through handleMultiple.
   */
  private val __deletionAdapterOfReminder: ReminderDeletionAdapter

  /**
   * Used only by update; its statement rewrites every column of the row whose id matches the
   * entity's id.
   */
  private val __updateAdapterOfReminder: ReminderUpdateAdapter

  /**
   * The insert and update adapters receive this DAO as their dao property, so they are built here,
   * after the database reference is stored.
   */
  init {
    this.__insertAdapterOfReminder = ReminderInsertAdapter(`__db`, dao = this)
    this.__deletionAdapterOfReminder = ReminderDeletionAdapter(`__db`)
    this.__updateAdapterOfReminder = ReminderUpdateAdapter(`__db`, dao = this)
  }

  /** The database and adapters under the names the shared callables read (DaoCallable, TypedCallable). */
  @JvmField val database: RemindingManager_Database_Impl = __db

  @JvmField val deleteAdapter: ReminderDeletionAdapter = __deletionAdapterOfReminder

  @JvmField val updateAdapter: ReminderUpdateAdapter = __updateAdapterOfReminder

  /**
   * The true argument asks Room to run the Callable as a transaction. endTransaction in the
   * finally block commits only if setTransactionSuccessful was reached, so if any reminder in the
   * vararg throws, none of them is kept. A reminder skipped under the OR IGNORE rule raises no
   * error, and the others still commit.
   */
  override suspend fun insert(vararg reminder: Reminder): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
      override fun call() {
        __db.beginTransaction()
        try {
          __insertAdapterOfReminder.insert(reminder)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    }

  )

  /**
   * Follows the same transaction pattern as insert: a failure on one reminder rolls back the
   * deletion of every other reminder passed in the same call. Whatever handleMultiple returns is
   * discarded, so the caller cannot tell how many rows were removed.
   */
  override suspend fun delete(vararg reminder: Reminder): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
      override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfReminder.handleMultiple(reminder)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    }

  )

  /**
   * Follows the same transaction pattern. handleMultiple runs the adapter's UPDATE once per
   * reminder. A reminder whose id is not in the table matches no row, so update never creates a
   * row.
   */
  override suspend fun update(vararg reminder: Reminder): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfReminder.handleMultiple(reminder)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    }

  )

  /**
   * Rows come newest createdAt first. SQLite sorts NULL below every other value, so under DESC the
   * rows with a NULL createdAt come last.
   */
  override fun observeAll(): Flow<List<Reminder>> {
    val _sql_stmt: String = "SELECT * FROM reminders ORDER BY createdAt DESC"
    // The statement has no arguments. It is acquired once per call to observeAll, not once per
    // emission, because the Flow reuses it for every rerun.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql_stmt, 0)
    // createFlow watches the reminders table. After any write that invalidates it, the Callable
    // runs again and the new list is emitted, even when the change does not alter what this query
    // returns. The false argument means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(`__db`, false, arrayOf("reminders"), object : Callable<List<Reminder>> {
      override fun call(): List<Reminder> {
        // No CancellationSignal is passed, so a running query cannot be interrupted through a
        // signal.
        val _cursor: Cursor = __db.query(_stmt, null)
        try {
          // Indices are looked up by name on each run, so the column order of SELECT * does not
          // matter. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException,
          // and that emission fails.
          val _cursorIndexOfReminderSql_stmt: Int = _cursor.getColumnIndexOrThrow("id")
          val _cursorIndexOfReminderSql_stmt_1: Int = _cursor.getColumnIndexOrThrow(
              "title")
          val _cursorIndexOfReminderSql_stmt_2: Int = _cursor.getColumnIndexOrThrow("text")
          val _cursorIndexOfReminderSql_stmt_3: Int = _cursor.getColumnIndexOrThrow(
              "repeat")
          val _cursorIndexOfReminderSql_stmt_4: Int = _cursor.getColumnIndexOrThrow(
              "status")
          val _cursorIndexOfReminderSql_stmt_5: Int = _cursor.getColumnIndexOrThrow(
              "nextOccurrence")
          val _cursorIndexOfReminderSql_stmt_6: Int = _cursor.getColumnIndexOrThrow(
              "lastUpdateAt")
          val _cursorIndexOfReminderSql_stmt_7: Int = _cursor.getColumnIndexOrThrow(
              "createdAt")
          // The list is presized to the row count, and an empty table yields an empty list, never
          // null.
          val _result: MutableList<Reminder> = ArrayList<Reminder>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: Reminder
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfReminderSql_stmt)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfReminderSql_stmt_1)
            val _tmpText: String
            _tmpText = _cursor.getString(_cursorIndexOfReminderSql_stmt_2)
            // A NULL repeat column stays null, and parseRepeat returns null for it; any other text
            // is parsed as JSON by Gson.
            val _tmpRepeat: Reminder.ReminderRepeat?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_3)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReminderSql_stmt_3)
            }
            _tmpRepeat = converters.parseRepeat(_tmp)
            // The status is stored as an integer code, read with getInt and mapped back by
            // statusOf.
            val _tmpStatus: Reminder.ReminderStatus
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfReminderSql_stmt_4)
            _tmpStatus = converters.statusOf(_tmp_1)
            val _tmpNextOccurrence: Date
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_5)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_5)
            }
            // nextOccurrence is the only non-null date. If millisToDate returns null here, the !!
            // throws NullPointerException and the whole read fails, not just this row.
            _tmpNextOccurrence = DateConverters.millisToDate(_tmp_2)!!
            val _tmpLastUpdateAt: Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_6)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_6)
            }
            // lastUpdateAt and createdAt may be null, so their results are taken without an
            // assertion.
            _tmpLastUpdateAt = DateConverters.millisToDate(_tmp_3)
            val _tmpCreatedAt: Date?
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_7)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_7)
            }
            _tmpCreatedAt = DateConverters.millisToDate(_tmp_4)
            // Arguments follow the constructor order: id, title, text, repeat, status,
            // nextOccurrence, lastUpdateAt, createdAt.
            _item =
                Reminder(_tmpId,_tmpTitle,_tmpText,_tmpRepeat,_tmpStatus,_tmpNextOccurrence,_tmpLastUpdateAt,_tmpCreatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed on every run, including when mapping throws. The statement stays
          // acquired for the next emission.
          _cursor.close()
        }
      }

      // Releasing in finalize returns the statement to Room's shared pool only once the Callable,
      // and with it the Flow, can be garbage collected.
      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * Returns every reminder whose stored status code equals status.code.
   */
  override suspend fun getByStatus(status: Reminder.ReminderStatus): List<Reminder> {
    val _sql_stmt: String = "SELECT * from reminders WHERE status = ?"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql_stmt, 1)
    var _argIndex: Int = 1
    // The comparison uses the raw integer. A row holding some other code, which statusOf reads as
    // ACTIVE, is therefore not returned by getByStatus(ACTIVE), even though getAll returns it as
    // ACTIVE.
    _stmt.bindLong(_argIndex, status.code.toLong())
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // This is a one-shot read: false means no transaction, and the Callable runs once for this
    // call.
    return CoroutinesRoom.execute(`__db`, false, _cancellationSignal, object : Callable<List<Reminder>> {
      override fun call(): List<Reminder> {
        val _cursor: Cursor = __db.query(_stmt, _cancellationSignal)
        try {
          val _cursorIndexOfReminderSql_stmt: Int = _cursor.getColumnIndexOrThrow("id")
          val _cursorIndexOfReminderSql_stmt_1: Int = _cursor.getColumnIndexOrThrow(
              "title")
          val _cursorIndexOfReminderSql_stmt_2: Int = _cursor.getColumnIndexOrThrow("text")
          val _cursorIndexOfReminderSql_stmt_3: Int = _cursor.getColumnIndexOrThrow(
              "repeat")
          val _cursorIndexOfReminderSql_stmt_4: Int = _cursor.getColumnIndexOrThrow(
              "status")
          val _cursorIndexOfReminderSql_stmt_5: Int = _cursor.getColumnIndexOrThrow(
              "nextOccurrence")
          val _cursorIndexOfReminderSql_stmt_6: Int = _cursor.getColumnIndexOrThrow(
              "lastUpdateAt")
          val _cursorIndexOfReminderSql_stmt_7: Int = _cursor.getColumnIndexOrThrow(
              "createdAt")
          // Rows are mapped the same way as in observeAll. If no reminder has the status, the list
          // is empty.
          val _result: MutableList<Reminder> = ArrayList<Reminder>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: Reminder
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfReminderSql_stmt)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfReminderSql_stmt_1)
            val _tmpText: String
            _tmpText = _cursor.getString(_cursorIndexOfReminderSql_stmt_2)
            val _tmpRepeat: Reminder.ReminderRepeat?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_3)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReminderSql_stmt_3)
            }
            _tmpRepeat = converters.parseRepeat(_tmp)
            val _tmpStatus: Reminder.ReminderStatus
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfReminderSql_stmt_4)
            _tmpStatus = converters.statusOf(_tmp_1)
            val _tmpNextOccurrence: Date
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_5)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_5)
            }
            // As in observeAll, a null from millisToDate throws here and fails the whole call.
            _tmpNextOccurrence = DateConverters.millisToDate(_tmp_2)!!
            val _tmpLastUpdateAt: Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_6)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_6)
            }
            _tmpLastUpdateAt = DateConverters.millisToDate(_tmp_3)
            val _tmpCreatedAt: Date?
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_7)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_7)
            }
            _tmpCreatedAt = DateConverters.millisToDate(_tmp_4)
            _item =
                Reminder(_tmpId,_tmpTitle,_tmpText,_tmpRepeat,_tmpStatus,_tmpNextOccurrence,_tmpLastUpdateAt,_tmpCreatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Even though this Callable runs only once, finalize is the only place that releases its
      // pooled statement.
      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * At most one row comes back, because of LIMIT 1.
   */
  override suspend fun getById(id: String): Reminder? {
    val _sql_stmt: String = "SELECT * from reminders WHERE id = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql_stmt, 1)
    var _argIndex: Int = 1
    // The id fills the single placeholder at index 1.
    _stmt.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(`__db`, false, _cancellationSignal, object : Callable<Reminder?> {
      override fun call(): Reminder? {
        // The signal ties the query to the caller's coroutine, so cancelling the caller stops the
        // read.
        val _cursor: Cursor = __db.query(_stmt, _cancellationSignal)
        try {
          val _cursorIndexOfReminderSql_stmt: Int = _cursor.getColumnIndexOrThrow("id")
          val _cursorIndexOfReminderSql_stmt_1: Int = _cursor.getColumnIndexOrThrow(
              "title")
          val _cursorIndexOfReminderSql_stmt_2: Int = _cursor.getColumnIndexOrThrow("text")
          val _cursorIndexOfReminderSql_stmt_3: Int = _cursor.getColumnIndexOrThrow(
              "repeat")
          val _cursorIndexOfReminderSql_stmt_4: Int = _cursor.getColumnIndexOrThrow(
              "status")
          val _cursorIndexOfReminderSql_stmt_5: Int = _cursor.getColumnIndexOrThrow(
              "nextOccurrence")
          val _cursorIndexOfReminderSql_stmt_6: Int = _cursor.getColumnIndexOrThrow(
              "lastUpdateAt")
          val _cursorIndexOfReminderSql_stmt_7: Int = _cursor.getColumnIndexOrThrow(
              "createdAt")
          val _result: Reminder?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfReminderSql_stmt)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfReminderSql_stmt_1)
            val _tmpText: String
            _tmpText = _cursor.getString(_cursorIndexOfReminderSql_stmt_2)
            val _tmpRepeat: Reminder.ReminderRepeat?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_3)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReminderSql_stmt_3)
            }
            _tmpRepeat = converters.parseRepeat(_tmp)
            val _tmpStatus: Reminder.ReminderStatus
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfReminderSql_stmt_4)
            _tmpStatus = converters.statusOf(_tmp_1)
            val _tmpNextOccurrence: Date
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_5)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_5)
            }
            // A row found with a null nextOccurrence makes getById throw instead of returning
            // null.
            _tmpNextOccurrence = DateConverters.millisToDate(_tmp_2)!!
            val _tmpLastUpdateAt: Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_6)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_6)
            }
            _tmpLastUpdateAt = DateConverters.millisToDate(_tmp_3)
            val _tmpCreatedAt: Date?
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_7)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_7)
            }
            _tmpCreatedAt = DateConverters.millisToDate(_tmp_4)
            _result =
                Reminder(_tmpId,_tmpTitle,_tmpText,_tmpRepeat,_tmpStatus,_tmpNextOccurrence,_tmpLastUpdateAt,_tmpCreatedAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * Works like getById but as a Flow. It emits the current row, or null, first and again after
   * every change to the reminders table. A deleted reminder therefore arrives as a null emission,
   * and a change to any other reminder re-emits an equal value.
   */
  override fun observeById(id: String): Flow<Reminder?> {
    val _sql_stmt: String = "SELECT * from reminders WHERE id = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql_stmt, 1)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(`__db`, false, arrayOf("reminders"), object : Callable<Reminder?> {
      override fun call(): Reminder? {
        // As in observeAll, there is no cancellation signal.
        val _cursor: Cursor = __db.query(_stmt, null)
        try {
          val _cursorIndexOfReminderSql_stmt: Int = _cursor.getColumnIndexOrThrow("id")
          val _cursorIndexOfReminderSql_stmt_1: Int = _cursor.getColumnIndexOrThrow(
              "title")
          val _cursorIndexOfReminderSql_stmt_2: Int = _cursor.getColumnIndexOrThrow("text")
          val _cursorIndexOfReminderSql_stmt_3: Int = _cursor.getColumnIndexOrThrow(
              "repeat")
          val _cursorIndexOfReminderSql_stmt_4: Int = _cursor.getColumnIndexOrThrow(
              "status")
          val _cursorIndexOfReminderSql_stmt_5: Int = _cursor.getColumnIndexOrThrow(
              "nextOccurrence")
          val _cursorIndexOfReminderSql_stmt_6: Int = _cursor.getColumnIndexOrThrow(
              "lastUpdateAt")
          val _cursorIndexOfReminderSql_stmt_7: Int = _cursor.getColumnIndexOrThrow(
              "createdAt")
          // A missing row yields a null emission; the Flow does not end.
          val _result: Reminder?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfReminderSql_stmt)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfReminderSql_stmt_1)
            val _tmpText: String
            _tmpText = _cursor.getString(_cursorIndexOfReminderSql_stmt_2)
            val _tmpRepeat: Reminder.ReminderRepeat?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_3)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReminderSql_stmt_3)
            }
            _tmpRepeat = converters.parseRepeat(_tmp)
            val _tmpStatus: Reminder.ReminderStatus
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfReminderSql_stmt_4)
            _tmpStatus = converters.statusOf(_tmp_1)
            val _tmpNextOccurrence: Date
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_5)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_5)
            }
            _tmpNextOccurrence = DateConverters.millisToDate(_tmp_2)!!
            val _tmpLastUpdateAt: Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_6)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_6)
            }
            _tmpLastUpdateAt = DateConverters.millisToDate(_tmp_3)
            val _tmpCreatedAt: Date?
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_7)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_7)
            }
            _tmpCreatedAt = DateConverters.millisToDate(_tmp_4)
            _result =
                Reminder(_tmpId,_tmpTitle,_tmpText,_tmpRepeat,_tmpStatus,_tmpNextOccurrence,_tmpLastUpdateAt,_tmpCreatedAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released when the Callable is garbage collected, as in observeAll.
      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * There is no ORDER BY, so the list comes in whatever order SQLite returns, and callers should
   * not rely on it.
   */
  override suspend fun getAll(): List<Reminder> {
    val _sql_stmt: String = "SELECT * from reminders"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql_stmt, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(`__db`, false, _cancellationSignal, object : Callable<List<Reminder>> {
      override fun call(): List<Reminder> {
        // The query runs with the signal, so cancelling the caller stops the read.
        val _cursor: Cursor = __db.query(_stmt, _cancellationSignal)
        try {
          val _cursorIndexOfReminderSql_stmt: Int = _cursor.getColumnIndexOrThrow("id")
          val _cursorIndexOfReminderSql_stmt_1: Int = _cursor.getColumnIndexOrThrow(
              "title")
          val _cursorIndexOfReminderSql_stmt_2: Int = _cursor.getColumnIndexOrThrow("text")
          val _cursorIndexOfReminderSql_stmt_3: Int = _cursor.getColumnIndexOrThrow(
              "repeat")
          val _cursorIndexOfReminderSql_stmt_4: Int = _cursor.getColumnIndexOrThrow(
              "status")
          val _cursorIndexOfReminderSql_stmt_5: Int = _cursor.getColumnIndexOrThrow(
              "nextOccurrence")
          val _cursorIndexOfReminderSql_stmt_6: Int = _cursor.getColumnIndexOrThrow(
              "lastUpdateAt")
          val _cursorIndexOfReminderSql_stmt_7: Int = _cursor.getColumnIndexOrThrow(
              "createdAt")
          // An empty table gives an empty list.
          val _result: MutableList<Reminder> = ArrayList<Reminder>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: Reminder
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfReminderSql_stmt)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfReminderSql_stmt_1)
            val _tmpText: String
            _tmpText = _cursor.getString(_cursorIndexOfReminderSql_stmt_2)
            val _tmpRepeat: Reminder.ReminderRepeat?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_3)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReminderSql_stmt_3)
            }
            _tmpRepeat = converters.parseRepeat(_tmp)
            val _tmpStatus: Reminder.ReminderStatus
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfReminderSql_stmt_4)
            _tmpStatus = converters.statusOf(_tmp_1)
            val _tmpNextOccurrence: Date
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_5)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_5)
            }
            _tmpNextOccurrence = DateConverters.millisToDate(_tmp_2)!!
            val _tmpLastUpdateAt: Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_6)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_6)
            }
            _tmpLastUpdateAt = DateConverters.millisToDate(_tmp_3)
            val _tmpCreatedAt: Date?
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfReminderSql_stmt_7)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfReminderSql_stmt_7)
            }
            _tmpCreatedAt = DateConverters.millisToDate(_tmp_4)
            _item =
                Reminder(_tmpId,_tmpTitle,_tmpText,_tmpRepeat,_tmpStatus,_tmpNextOccurrence,_tmpLastUpdateAt,_tmpCreatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As in getByStatus, the statement is released here and nowhere else.
      protected fun finalize() {
        _stmt.release()
      }
    })
  }
}
