/*
 * Binds one Reminder to an eight-column INSERT OR IGNORE statement for the reminders table, used
 * by ReminderDaoImpl.insert. Placeholders follow the column order in createQuery, and absent
 * values are bound as SQL NULL.
 */
package com.tellefen.android.tools.reminder

import androidx.room.EntityInsertionAdapter
import api.ApiClient
import converters.DateConverters
import androidx.sqlite.db.SupportSQLiteStatement

internal class ReminderInsertAdapter(
  `__db`: RemindingManager_Database_Impl,
  val dao: ReminderDaoImpl,
) : EntityInsertionAdapter<Reminder>(`__db`) {
  /**
   * With OR IGNORE, a row that breaks a constraint, such as a duplicate key, is skipped without
   * error, and the stored row is left as it was.
   */
  override fun createQuery(): String =
      "INSERT OR IGNORE INTO `reminders` (`id`,`title`,`text`,`repeat`,`status`,`nextOccurrence`,`lastUpdateAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: Reminder) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.title)
    statement.bindString(3, entity.text)
    // repeat is written as Gson JSON, the form Converters.parseRepeat reads back; a null repeat is
    // bound as NULL.
    val _tmp: String? = entity.repeat?.let { ApiClient.gson.toJson(it) }
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmp)
    }
    // status is stored as its integer code, the value getByStatus compares against.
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
  }
}
