/*
 * Callable that maps the first row of the cursor built from the DAO's database and a prepared
 * statement to a Reminder, or returns null when there are no rows. It throws IllegalStateException
 * when parseRepeat or w2.a_2.e yields null. Only the cursor is closed at the end of each call.
 * statement.e() is left to finalize, so repeated calls on one instance never reach it, and it runs
 * only when the garbage collector finalizes this object.
 */
package com.tellefen.android.tools.reminder;

import android.database.Cursor;

import androidx.room.s_2;

import java.util.Date;
import java.util.concurrent.Callable;

public final class FirstReminderWithFinalizer implements Callable {
  public FirstReminderWithFinalizer(ReminderDaoImpl dao, s_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Object call() {
    Cursor cursor = m1.b_2.b(dao.database, this.statement, false);
    try {
      int columnIndexOfId = m1.a_2.b(cursor, "id");
      int columnIndexOfTitle = m1.a_2.b(cursor, "title");
      int columnIndexOfText = m1.a_2.b(cursor, "text");
      int columnIndexOfRepeat = m1.a_2.b(cursor, "repeat");
      int columnIndexOfStatus = m1.a_2.b(cursor, "status");
      int columnIndexOfNextOccurrence = m1.a_2.b(cursor, "nextOccurrence");
      int columnIndexOfLastUpdateAt = m1.a_2.b(cursor, "lastUpdateAt");
      int columnIndexOfCreatedAt = m1.a_2.b(cursor, "createdAt");
      final Reminder _result;
      // An empty cursor leaves moveToFirst false and gives a null result; rows after the first are
      // never read.
      if (cursor.moveToFirst()) {
        final String _tmpId = cursor.getString(columnIndexOfId);
        final String _tmpTitle = cursor.getString(columnIndexOfTitle);
        final String _tmpText = cursor.getString(columnIndexOfText);
        final Reminder.ReminderRepeat _tmpRepeat;
        final String _tmp;
        if (cursor.isNull(columnIndexOfRepeat)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(columnIndexOfRepeat);
        }
        // A SQL NULL in repeat reaches parseRepeat as null; a null return ends the call with an
        // exception, while the cursor still gets closed in finally.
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
        // The three timestamps share one pattern: a nullable Long from the cursor, a Date from
        // w2.a_2.e, and an exception if that Date is null.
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
        _result = new Reminder(_tmpId, _tmpTitle, _tmpText, _tmpRepeat, _tmpStatus, _tmpNextOccurrence, _tmpLastUpdateAt, _tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the statement, the cursor is released on every exit from call.
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // The JVM runs finalize at most once, and only after this object becomes unreachable, so
    // statement.e() is not tied to when call finishes.
    statement.e();
  }

  public final ReminderDaoImpl dao;
  public final s_2 statement;
}
