/*
 * Runs one prepared bookmark query on the DAO's database, and kind decides how the cursor is read.
 * With kind 0 the result is an Integer taken from the first column of the first row. With any
 * other kind the result is a BookmarkedQuestion built from the first row, or null. Both paths
 * close the cursor and release the query in a finally block, so an instance serves a single call
 * and its query must not be used afterwards.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import com.tellefen.android.core.models.QuestionType;
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;

import java.util.Date;
import java.util.concurrent.Callable;

import app.converters.TypeConverters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class BookmarkedQuestionQuery implements Callable {
    // Fields
    // 0: count query, otherwise a single bookmarked question
    public final int kind;
    public final BookmarkDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    // Constructors
    public BookmarkedQuestionQuery(BookmarkDao dao, androidx.room.RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                PastYearQuestionDatabase_Impl db0 = this.dao.database;
                androidx.room.RoomSQLiteQuery sQuery0 = this.query;
                Cursor cursor0 = DBUtil.query(db0, sQuery0, false);
                try {
                    // An empty result set gives 0 rather than throwing.
                    return cursor0.moveToFirst() ? cursor0.getInt(0) : 0;
                } finally {
                    // The finally block runs on every exit from the try, including an exception
                    // while reading, so the cursor is closed and the query released when this call
                    // ends.
                    cursor0.close();
                    sQuery0.release();
                }
            default:
                PastYearQuestionDatabase_Impl db1 = this.dao.database;
                androidx.room.RoomSQLiteQuery sQuery1 = this.query;
                Cursor cursor1 = DBUtil.query(db1, sQuery1, false);
                try {
                    final int index0 = CursorUtil.getColumnIndexOrThrow(cursor1, "questionId");
                    final int index1 = CursorUtil.getColumnIndexOrThrow(cursor1, "groupId");
                    final int index2 = CursorUtil.getColumnIndexOrThrow(cursor1, "title");
                    final int index3 = CursorUtil.getColumnIndexOrThrow(cursor1, "subTitle");
                    final int index4 = CursorUtil.getColumnIndexOrThrow(cursor1, "excerpt");
                    final int index5 = CursorUtil.getColumnIndexOrThrow(cursor1, "type");
                    final int index6 = CursorUtil.getColumnIndexOrThrow(cursor1, "createdAt");
                    final BookmarkedQuestion val0;
                    // Only the first row is read and any further rows are ignored. A result with
                    // no row returns null.
                    if (cursor1.moveToFirst()) {
                        final String val1 = cursor1.getString(index0);
                        final String val2 = cursor1.getString(index1);
                        final String val3 = cursor1.getString(index2);
                        final String val4 = cursor1.getString(index3);
                        final String val5 = cursor1.getString(index4);
                        // A NULL type column is passed on as null. If parseQuestionType then
                        // returns null, the call throws IllegalStateException instead of returning
                        // a partial bookmark.
                        final String _tmp = cursor1.isNull(index5) ? null : cursor1.getString(index5);
                        final QuestionType _tmp_1 = TypeConverters.parseQuestionType(_tmp);
                        if (_tmp_1 == null) {
                            throw new IllegalStateException(
                                    "Expected NON-NULL 'com.tellefen.android.core.models.QuestionType', but it was NULL.");
                        } else {
                            final Long _tmp_2;
                            // createdAt follows the same rule: when toDate returns null for the
                            // stored value, the call fails instead of building the object.
                            if (cursor1.isNull(index6)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor1.getLong(index6);
                            }
                            final Date _tmp_3 = TypeConverters.toDate(_tmp_2);
                            if (_tmp_3 == null) {
                                throw new IllegalStateException(
                                        "Expected NON-NULL 'java.util.Date', but it was NULL.");
                            } else {
                                // The constructor takes questionId, groupId, title, subTitle and
                                // excerpt, then the converted type and date. Because the local
                                // names are shifted by one, val1 holds questionId and val5 holds
                                // excerpt.
                                val0 = new BookmarkedQuestion(val1, val2, val3, val4, val5,
                                        _tmp_1, _tmp_3);
                            }
                        }
                    } else {
                        val0 = null;
                    }
                    return val0;
                } finally {
                    cursor1.close();
                    sQuery1.release();
                }
        }
    }
}
