/*
 * Callable that maps every row of the cursor built from the DAO's database and a prepared
 * statement to a Reminder, and returns them in an ArrayList that is empty when there are no rows.
 * For each row, one new Converters instance handles repeat and another handles status, while each
 * timestamp passes through w2.a_2.e. A null from parseRepeat or w2.a_2.e aborts the call with
 * IllegalStateException and discards the rows already read. The finally block closes the cursor
 * and then calls statement.e().
 */
package com.tellefen.android.tools.reminder;

import android.database.Cursor;

import androidx.room.s_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ReminderListQuery implements Callable {
  public ReminderListQuery(ReminderDaoImpl dao, s_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Object call() {
    Cursor cursor = m1.b_2.b(dao.database, this.statement, false);
    try {
      // Column positions are found once by name before the loop and reused for every row.
      int columnIndexOfId = m1.a_2.b(cursor, "id");
      int columnIndexOfTitle = m1.a_2.b(cursor, "title");
      int columnIndexOfText = m1.a_2.b(cursor, "text");
      int columnIndexOfRepeat = m1.a_2.b(cursor, "repeat");
      int columnIndexOfStatus = m1.a_2.b(cursor, "status");
      int columnIndexOfNextOccurrence = m1.a_2.b(cursor, "nextOccurrence");
      int columnIndexOfLastUpdateAt = m1.a_2.b(cursor, "lastUpdateAt");
      int columnIndexOfCreatedAt = m1.a_2.b(cursor, "createdAt");
      // Sized to the row count up front; for example, 12 rows give capacity 12 and no resize while
      // adding.
      ArrayList<Reminder> _result = new ArrayList<Reminder>(cursor.getCount());
      while (cursor.moveToNext()) {
        final String _tmpId = cursor.getString(columnIndexOfId);
        final String _tmpTitle = cursor.getString(columnIndexOfTitle);
        final String _tmpText = cursor.getString(columnIndexOfText);
        final Reminder.ReminderRepeat _tmpRepeat;
        final String _tmp;
        // A SQL NULL in repeat is passed on as a null string, and a null from parseRepeat stops
        // the whole call.
        if (cursor.isNull(columnIndexOfRepeat)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(columnIndexOfRepeat);
        }
        final Reminder.ReminderRepeat _tmp_1 = new RemindingManager.Database.Converters().parseRepeat(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.tellefen.android.tools.reminder.Reminder.Repeat', but it was NULL.");
        } else {
          _tmpRepeat = _tmp_1;
        }
        final Reminder.ReminderStatus _tmpStatus;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(columnIndexOfStatus);
        _tmpStatus = new RemindingManager.Database.Converters().statusOf(_tmp_2);
        final Date _tmpNextOccurrence;
        final Long _tmp_3;
        // Timestamps: a nullable Long, then w2.a_2.e, then an exception if the Date is null; this
        // repeats for all three columns.
        if (cursor.isNull(columnIndexOfNextOccurrence)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursor.getLong(columnIndexOfNextOccurrence);
        }
        final Date _tmp_4 = w2.a_2.e(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpNextOccurrence = _tmp_4;
        }
        final Date _tmpLastUpdateAt;
        final Long _tmp_5;
        if (cursor.isNull(columnIndexOfLastUpdateAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = cursor.getLong(columnIndexOfLastUpdateAt);
        }
        final Date _tmp_6 = w2.a_2.e(_tmp_5);
        if (_tmp_6 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpLastUpdateAt = _tmp_6;
        }
        final Date _tmpCreatedAt;
        final Long _tmp_7;
        if (cursor.isNull(columnIndexOfCreatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = cursor.getLong(columnIndexOfCreatedAt);
        }
        final Date _tmp_8 = w2.a_2.e(_tmp_7);
        if (_tmp_8 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpCreatedAt = _tmp_8;
        }
        _result.add(new Reminder(_tmpId, _tmpTitle, _tmpText, _tmpRepeat, _tmpStatus, _tmpNextOccurrence, _tmpLastUpdateAt, _tmpCreatedAt));
      }
      return _result;
    } finally {
      cursor.close();
      // Called after the cursor closes, whether the loop finished or threw.
      statement.e();
    }
  }

  public final ReminderDaoImpl dao;
  public final s_2 statement;
}
