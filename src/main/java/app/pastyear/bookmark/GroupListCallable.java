/*
 * Reads the rows of a bookmark group query into a list of PastYearQuestionBookmarkGroup. Both
 * kinds map rows the same way: groupId and title as strings, and createdAt as a nullable Long that
 * TypeConverters.toDate turns into a Date. They differ only in who owns the statement: kind 0
 * never releases it in call, so the query can run many times, while any other kind releases it
 * after its first run. A null Date in any row aborts the whole read with IllegalStateException.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import app.converters.TypeConverters;

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class GroupListCallable implements Callable {
    /**
     * 0 marks a reusable query; any other value marks a one-shot query.
     */
    public final int kind;
    public final androidx.room.RoomSQLiteQuery statement;
    public final BookmarkDao dao;

    public GroupListCallable(BookmarkDao dao, androidx.room.RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                final Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, statement, false);
                try {
                    // Column positions are looked up by name on every run, and
                    // getColumnIndexOrThrow fails at once if the query does not select groupId,
                    // title and createdAt.
                    final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    // The list is presized to the row count so adding rows does not regrow it; an
                    // empty cursor yields an empty list, not null.
                    final ArrayList<PastYearQuestionBookmarkGroup> _result = new ArrayList<PastYearQuestionBookmarkGroup>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpGroupId;
                        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Date _tmpCreatedAt;
                        final Long _tmp;
                        // A NULL createdAt reaches toDate as a null Long, so toDate decides what
                        // it becomes; if toDate returns null, the row is rejected below.
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmp_1;
                        _tmp_1 = app.converters.TypeConverters.toDate(_tmp);
                        if (_tmp_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpCreatedAt = _tmp_1;
                        }
                        _result.add(new PastYearQuestionBookmarkGroup(_tmpGroupId, _tmpTitle, _tmpCreatedAt));
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally frees it even when a row throws, while the
                    // statement stays open for the next run.
                    _cursor.close();
                }

            // This branch maps rows like kind 0, but its finally block also releases the
            // statement, so the callable can be called only once.
            default:
                final androidx.room.RoomDatabase _db_1 = this.dao.database;
                final androidx.room.RoomSQLiteQuery _statement_1 = statement;
                {
                    final Cursor _cursor_1 = androidx.room.util.DBUtil.query(_db_1, _statement_1, false);
                    try {
                        final int _cursorIndexOfGroupId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "groupId");
                        final int _cursorIndexOfTitle_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "title");
                        final int _cursorIndexOfCreatedAt_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "createdAt");
                        final ArrayList<PastYearQuestionBookmarkGroup> _result_1 = new ArrayList<PastYearQuestionBookmarkGroup>(_cursor_1.getCount());
                        while (_cursor_1.moveToNext()) {
                            final String _tmpGroupId_1;
                            _tmpGroupId_1 = _cursor_1.getString(_cursorIndexOfGroupId_1);
                            final String _tmpTitle_1;
                            _tmpTitle_1 = _cursor_1.getString(_cursorIndexOfTitle_1);
                            final Date _tmpCreatedAt_1;
                            final Long _tmp_3;
                            if (_cursor_1.isNull(_cursorIndexOfCreatedAt_1)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor_1.getLong(_cursorIndexOfCreatedAt_1);
                            }
                            final Date _tmp_4;
                            _tmp_4 = TypeConverters.toDate(_tmp_3);
                            if (_tmp_4 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            } else {
                                _tmpCreatedAt_1 = _tmp_4;
                            }
                            _result_1.add(new PastYearQuestionBookmarkGroup(_tmpGroupId_1, _tmpTitle_1, _tmpCreatedAt_1));
                        }
                        return _result_1;
                    } finally {
                        _cursor_1.close();
                        _statement_1.release();
                    }
                }

        }

    }

    // The repeatedly run query of kind 0 keeps its statement until this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Other kinds already released their statement in call, so they only defer to
        // Object.finalize.
        switch (this.kind) {
            case 0:
                statement.release();
                break;
            default:
                super.finalize();
                break;
        }

    }
}
