/*
 * Runs bookmark group queries in three result shapes chosen by kind: a count, a single group or
 * null, and a list of groups. Each run opens a cursor on the DAO's database, maps the rows, and in
 * finally closes the cursor and releases the statement, so each instance serves one call. Groups
 * are built from groupId, title and a createdAt Date from TypeConverters.toDate, and a null Date
 * stops the read with IllegalStateException.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import app.converters.TypeConverters;

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class GroupLookupCallable implements Callable {
    /**
     * 0 means a count, 1 means a single group, and any other value means a list.
     */
    public final int kind;
    public final BookmarkDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public GroupLookupCallable(BookmarkDao dao, androidx.room.RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Kind 0 reads the first column of the first row by position and boxes it as an
            // Integer, so the query must select its number first.
            case 0:
                final androidx.room.RoomDatabase _db = this.dao.database;
                final androidx.room.RoomSQLiteQuery _statement = statement;
                {
                    final Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false);
                    try {
                        Integer _result;
                        // A COUNT query always returns one row; this branch handles queries that
                        // return no row at all and gives 0 for them.
                        if (_cursor.moveToFirst()) {
                            _result = _cursor.getInt(0);
                        }
                        else {
                            _result = 0;
                        }
                        return _result;
                    }
                    finally {
                        _cursor.close();
                        _statement.release();
                    }
                }

            case 1:

                final androidx.room.RoomDatabase _db_1 = this.dao.database;
                final androidx.room.RoomSQLiteQuery _statement_1 = statement;
                {
                    final Cursor _cursor_1 = androidx.room.util.DBUtil.query(_db_1, _statement_1, false);
                    try {
                        // Columns are resolved by name, so they may appear in any order, but all
                        // three must be selected or getColumnIndexOrThrow throws.
                        final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "groupId");
                        final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "title");
                        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "createdAt");
                        final PastYearQuestionBookmarkGroup _result_1;
                        // Only the first row is read and any further rows are ignored; an empty
                        // result returns null rather than throwing.
                        if (_cursor_1.moveToFirst()) {
                            final String _tmpGroupId;
                            _tmpGroupId = _cursor_1.getString(_cursorIndexOfGroupId);
                            final String _tmpTitle;
                            _tmpTitle = _cursor_1.getString(_cursorIndexOfTitle);
                            final Date _tmpCreatedAt;
                            final Long _tmp_2;
                            // A NULL createdAt becomes a null Long for toDate, and a null Date
                            // from toDate is rejected below instead of building a group without a
                            // date.
                            if (_cursor_1.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp_2 = null;
                            }
                            else {
                                _tmp_2 = _cursor_1.getLong(_cursorIndexOfCreatedAt);
                            }
                            final Date _tmp_3;
                            _tmp_3 = TypeConverters.toDate(_tmp_2);
                            if (_tmp_3 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            else {
                                _tmpCreatedAt = _tmp_3;
                            }
                            _result_1 = new PastYearQuestionBookmarkGroup(_tmpGroupId, _tmpTitle, _tmpCreatedAt);
                        }
                        else {
                            _result_1 = null;
                        }
                        return _result_1;
                    }
                    finally {
                        // Release runs after close on every path, including the exception above,
                        // so the pooled statement goes back to Room after one run.
                        _cursor_1.close();
                        _statement_1.release();
                    }
                }

            // Any other kind collects every row, in cursor order, into a list presized to the row
            // count; no rows gives an empty list.
            default:


                final androidx.room.RoomDatabase _db_2 = this.dao.database;
                final androidx.room.RoomSQLiteQuery _statement_2 = statement;
                {
                    final Cursor _cursor_2 = androidx.room.util.DBUtil.query(_db_2, _statement_2, false);
                    try {
                        final int _cursorIndexOfGroupId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_2, "groupId");
                        final int _cursorIndexOfTitle_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_2, "title");
                        final int _cursorIndexOfCreatedAt_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_2, "createdAt");
                        final ArrayList<PastYearQuestionBookmarkGroup> _result_2 = new ArrayList<PastYearQuestionBookmarkGroup>(_cursor_2.getCount());
                        while (_cursor_2.moveToNext()) {
                            final String _tmpGroupId_1;
                            _tmpGroupId_1 = _cursor_2.getString(_cursorIndexOfGroupId_1);
                            final String _tmpTitle_1;
                            _tmpTitle_1 = _cursor_2.getString(_cursorIndexOfTitle_1);
                            final Date _tmpCreatedAt_1;
                            final Long _tmp_5;
                            if (_cursor_2.isNull(_cursorIndexOfCreatedAt_1)) {
                                _tmp_5 = null;
                            }
                            else {
                                _tmp_5 = _cursor_2.getLong(_cursorIndexOfCreatedAt_1);
                            }
                            final Date _tmp_6;
                            _tmp_6 = TypeConverters.toDate(_tmp_5);
                            // One bad row fails the whole list, and rows already read are lost
                            // with the exception.
                            if (_tmp_6 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            else {
                                _tmpCreatedAt_1 = _tmp_6;
                            }
                            _result_2.add(new PastYearQuestionBookmarkGroup(_tmpGroupId_1, _tmpTitle_1, _tmpCreatedAt_1));
                        }
                        return _result_2;
                    }
                    finally {
                        _cursor_2.close();
                        _statement_2.release();
                    }
                }

        }

    }
}
