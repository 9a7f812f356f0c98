/*
 * Runs a Room query that yields one integer and returns column 0 of the first row, or 0 when the
 * cursor is empty. The mode fixed at construction decides when the statement is released: in mode
 * 0 it is released at the end of each call, and in mode 1 it is released when the object is
 * finalized.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScalarIntQuery implements Callable<Integer> {
  // 0: the query is released after each call; any other value: it is released on finalization
  public final int mode;

  // DAO whose database field supplies the connection the query runs against.
  public final TestDao owner;

  public final RoomSQLiteQuery roomSql;

  public ScalarIntQuery(final TestDao owner, final RoomSQLiteQuery roomSQLiteQuery, final int mode) {
    this.mode = mode;
    this.owner = owner;
    this.roomSql = roomSQLiteQuery;
  }

  @Override
  public Integer call() {
    // Both branches read the result the same way and differ only in whether the finally block also
    // releases the statement.
    switch (mode) {
      case 0: {
        final PastYearQuestionDatabase_Impl _db = owner.database;
        final RoomSQLiteQuery _statement = roomSql;
        final Cursor _cursor = DBUtil.query(_db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // An empty cursor gives 0 rather than null, so a caller cannot tell "no row" from "a
            // row holding 0".
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Release returns the statement to Room's pool, so a mode-0 instance serves one call.
          _statement.release();
        }
      }
      default: {
        final Cursor _cursor = DBUtil.query(owner.database, roomSql, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }
  }

  @Override
  public void finalize() throws Throwable {
    switch (mode) {
      // Mode 1 keeps the statement alive across calls and releases it only on collection; this
      // branch skips super.finalize().
      case 1:
        roomSql.release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
