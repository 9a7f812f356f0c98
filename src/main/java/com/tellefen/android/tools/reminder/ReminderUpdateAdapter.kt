/*
 * Binds one Reminder to an UPDATE OR REPLACE statement that rewrites all eight columns of the row
 * matched by id, used by ReminderDaoImpl.update. The first eight placeholders carry the new
 * values, bound exactly as the insert adapter binds them.
 */
package com.tellefen.android.tools.reminder

import androidx.room.EntityDeletionOrUpdateAdapter
import api.ApiClient
import converters.DateConverters
import androidx.sqlite.db.SupportSQLiteStatement

internal class ReminderUpdateAdapter(
  `__db`: RemindingManager_Database_Impl,
  val dao: ReminderDaoImpl,
) : EntityDeletionOrUpdateAdapter<Reminder>(`__db`) {
  /**
   * OR REPLACE matters only when the new values break a constraint: the conflicting rows are
   * deleted and the update goes ahead.
   */
  override fun createQuery(): String =
      "UPDATE OR REPLACE `reminders` SET `id` = ?,`title` = ?,`text` = ?,`repeat` = ?,`status` = ?,`nextOccurrence` = ?,`lastUpdateAt` = ?,`createdAt` = ? WHERE `id` = ?"

  override fun bind(statement: SupportSQLiteStatement, entity: Reminder) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.title)
    statement.bindString(3, entity.text)
    // The same Gson form as on insert keeps parseRepeat able to read updated rows.
    val _tmp: String? = entity.repeat?.let { ApiClient.gson.toJson(it) }
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmp)
    }
    statement.bindLong(5, entity.status.code.toLong())
    val _tmp_1: Long? = DateConverters.dateToMillis(entity.nextOccurrence)
    if (_tmp_1 == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp_1)
    }
    val _tmp_2: Long? = DateConverters.dateToMillis(entity.lastUpdateAt)
    if (_tmp_2 == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp_2)
    }
    val _tmp_3: Long? = DateConverters.dateToMillis(entity.createdAt)
    if (_tmp_3 == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmp_3)
    }
    // Placeholder 9 is the WHERE id. It receives the same id as placeholder 1, so the id column
    // keeps its value.
    statement.bindString(9, entity.id)
  }
}
