package com.tellefen.android.tools.reminder;

import androidx.room.o_2;

public final class ReminderDeletionAdapter extends androidx.room.h_2<Reminder> {
  public ReminderDeletionAdapter(o_2 database) {
    super(database);
  }

  @Override
  public String c() {
    // Matches on id alone, the table's primary key.
    return "DELETE FROM `reminders` WHERE `id` = ?";
  }

  @Override
  public void e(o1.f_2 statement, Reminder entity) {
    // SQLite parameters are 1-based, so the id binds at index 1.
    statement.x(1, entity.getId());
  }
}
