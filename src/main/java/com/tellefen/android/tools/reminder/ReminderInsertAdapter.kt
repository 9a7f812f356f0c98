package com.tellefen.android.tools.reminder

import androidx.room.h_2
import api.ApiClient
import converters.DateConverters
import o1.f_2

internal class ReminderInsertAdapter(
  `__db`: RemindingManager_Database_Impl,
  val dao: ReminderDaoImpl,
) : h_2<Reminder>(`__db`) {
  /**
   * The column order here fixes positions 1 to 8 in e, so reordering one means reordering the
   * other.
   */
  override fun c(): String =
      "INSERT OR IGNORE INTO `reminders` (`id`,`title`,`text`,`repeat`,`status`,`nextOccurrence`,`lastUpdateAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)"

  override fun e(statement: f_2, entity: Reminder) {
    statement.x(1, entity.id)
    statement.x(2, entity.title)
    statement.x(3, entity.text)
    val _tmp: String? = entity.repeat?.let { ApiClient.gson.h(it) }
    if (_tmp == null) {
      statement.r0(4)
    } else {
      statement.x(4, _tmp)
    }
    // Status is stored as its code. statusOf reads back only the ACTIVE and COMPLETED codes and
    // returns any other code as ACTIVE.
    statement.L(entity.status.code.toLong(),5)
    // Dates are written through dateToMillis and read back with millisToDate, so both must agree
    // on the unit.
    val _tmp_1: Long? = DateConverters.dateToMillis(entity.nextOccurrence)
    if (_tmp_1 == null) {
      statement.r0(6)
    } else {
      statement.L(_tmp_1, 6)
    }
    val _tmp_2: Long? = DateConverters.dateToMillis(entity.lastUpdateAt)
    if (_tmp_2 == null) {
      statement.r0(7)
    } else {
      statement.L(_tmp_2, 7)
    }
    val _tmp_3: Long? = DateConverters.dateToMillis(entity.createdAt)
    if (_tmp_3 == null) {
      statement.r0(8)
    } else {
      statement.L(_tmp_3, 8)
    }
  }
}
