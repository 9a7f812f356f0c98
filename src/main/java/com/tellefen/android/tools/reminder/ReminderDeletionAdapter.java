/*
 * Room deletion adapter for Reminder: its query removes the `reminders` row with a matching id,
 * and bind fills the single placeholder, index 1, with the entity's id.
 */
package com.tellefen.android.tools.reminder;

import androidx.room.RoomDatabase;

public final class ReminderDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Reminder> {
  public ReminderDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `reminders` WHERE `id` = ?";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Reminder entity) {
    statement.bindString(1, entity.getId());
  }
}
