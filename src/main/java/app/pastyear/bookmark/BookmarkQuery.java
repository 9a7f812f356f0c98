/*
 * Reads bookmarked questions through a prepared statement. Kind 0 maps every row to a
 * BookmarkedQuestion; any other kind returns the single integer of a COUNT query. Both branches
 * close the cursor and release the pooled statement before returning or rethrowing, so an instance
 * serves one call.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import com.tellefen.android.core.models.QuestionType;
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;

import app.converters.TypeConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class BookmarkQuery implements Callable {
    public final int kind;
    public final BookmarkDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public BookmarkQuery(BookmarkDao dao, androidx.room.RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor;
        switch (this.kind) {
            case 0:
                ArrayList bookmarks;
                PastYearQuestionDatabase_Impl database = dao.database;
                androidx.room.RoomSQLiteQuery statement = this.statement;
                Cursor cursor2 = androidx.room.util.DBUtil.query(database, statement, false);
                try {
                    // Column positions are looked up by name once; each lookup throws if the
                    // column is missing from the result set.
                    int questionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "questionId");
                    int groupIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "groupId");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "title");
                    int subTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "subTitle");
                    int excerptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "excerpt");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "type");
                    int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "createdAt");
                    // Sized to the row count, so adding rows never grows the list.
                    bookmarks = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String questionId = cursor2.getString(questionIdIndex);
                        String groupId = cursor2.getString(groupIdIndex);
                        String title = cursor2.getString(titleIndex);
                        String subTitle = cursor2.getString(subTitleIndex);
                        String excerpt = cursor2.getString(excerptIndex);
                        // A missing or unparsable type throws and ends the whole read, even after
                        // earlier rows were read without error.
                        QuestionType questionType = TypeConverters.parseQuestionType(cursor2.isNull(typeIndex) ? null : cursor2.getString(typeIndex));
                        if (questionType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.tellefen.android.core.models.QuestionType', but it was NULL.");
                        }
                        // The Long stays null for a NULL column; toDate must then return a Date,
                        // or the row is rejected.
                        Long createdAtMillis = cursor2.isNull(createdAtIndex) ? null : Long.valueOf(cursor2.getLong(createdAtIndex));
                        Date createdAt = TypeConverters.toDate(createdAtMillis);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        bookmarks.add(new BookmarkedQuestion(questionId, groupId, title, subTitle, excerpt, questionType, createdAt));
                    }
                    // The success path releases here, and the catch releases before rethrowing, so
                    // neither exit leaves the statement out of the pool.
                    cursor2.close();
                    statement.release();
                    return bookmarks;
                } catch (Throwable th) {
                    cursor2.close();
                    statement.release();
                    throw th;
                }
            default:
                cursor = androidx.room.util.DBUtil.query(dao.database, this.statement, false);
                try {
                    // With no row, for example an empty cursor, the count falls back to 0.
                    int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                    return Integer.valueOf(count);
                } finally {
                    // Unlike BookmarkListQuery kind 1, this count branch releases its statement
                    // after one run, so it suits the one-shot countByGroup.
                    cursor.close();
                    this.statement.release();
                }
        }
    }
}
