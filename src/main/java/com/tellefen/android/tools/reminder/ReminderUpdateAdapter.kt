package com.tellefen.android.tools.reminder

import androidx.room.h_2
import api.ApiClient
import converters.DateConverters
import o1.f_2

internal class ReminderUpdateAdapter(
  `__db`: RemindingManager_Database_Impl,
  val dao: ReminderDaoImpl,
) : h_2<Reminder>(`__db`) {
  /**
   * An id that matches no row changes nothing, and no row is inserted.
   */
  override fun c(): String =
      "UPDATE OR REPLACE `reminders` SET `id` = ?,`title` = ?,`text` = ?,`repeat` = ?,`status` = ?,`nextOccurrence` = ?,`lastUpdateAt` = ?,`createdAt` = ? WHERE `id` = ?"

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
    statement.L(entity.status.code.toLong(),5)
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
    // Position 9 fills the WHERE id placeholder, so the row is found by its current id. Positions
    // 1 to 8 follow the SET list.
    statement.x(9, entity.id)
  }
}
