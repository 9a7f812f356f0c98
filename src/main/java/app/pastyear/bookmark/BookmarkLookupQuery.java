/*
 * Runs a prepared bookmarked-question statement and shapes the cursor by kind. Kind 0 returns a
 * count, kind 1 a list of strings from the first column, and any other value at most one
 * BookmarkedQuestion or null. Every branch closes the cursor and releases the statement in a
 * finally block, so each instance serves a single call.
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

public final class BookmarkLookupQuery implements Callable {
    public final int kind;
    public final BookmarkDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public BookmarkLookupQuery(BookmarkDao dao, androidx.room.RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor;
        Long createdAtMillis;
        switch (this.kind) {
            case 0:
                cursor = androidx.room.util.DBUtil.query(dao.database, statement, false);
                try {
                    // An empty cursor gives 0 instead of failing on getInt.
                    int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                    return Integer.valueOf(count);
                } finally {
                    cursor.close();
                    statement.release();
                }
            case 1:
                PastYearQuestionDatabase_Impl database = dao.database;
                androidx.room.RoomSQLiteQuery statement = this.statement;
                Cursor cursor2 = androidx.room.util.DBUtil.query(database, statement, false);
                try {
                    // Used by getGroupIds: column 0 is groupId, with one entry per distinct group.
                    ArrayList groupIds = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        groupIds.add(cursor2.getString(0));
                    }
                    return groupIds;
                } finally {
                    cursor2.close();
                    statement.release();
                }
            default:
                PastYearQuestionDatabase_Impl database2 = dao.database;
                androidx.room.RoomSQLiteQuery statement2 = this.statement;
                Cursor cursor3 = androidx.room.util.DBUtil.query(database2, statement2, false);
                try {
                    // Indexes are resolved by name and throw if a column is absent, so only a
                    // full-row SELECT works with this branch.
                    int questionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "questionId");
                    int groupIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "groupId");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "title");
                    int subTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "subTitle");
                    int excerptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "excerpt");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "type");
                    int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "createdAt");
                    // Stays null when moveToFirst finds no row, which is how a missing bookmark
                    // reaches the caller.
                    BookmarkedQuestion bookmarkedQuestion = null;
                    // Only the first row is read; the DAO's LIMIT 1 leaves no other.
                    if (cursor3.moveToFirst()) {
                        String questionId = cursor3.getString(questionIdIndex);
                        String groupId = cursor3.getString(groupIdIndex);
                        String title = cursor3.getString(titleIndex);
                        String subTitle = cursor3.getString(subTitleIndex);
                        String excerpt = cursor3.getString(excerptIndex);
                        // A NULL type column, or one that parseQuestionType cannot turn into a
                        // value, makes the lookup throw instead of returning a partial entity.
                        QuestionType questionType = TypeConverters.parseQuestionType(cursor3.isNull(typeIndex) ? null : cursor3.getString(typeIndex));
                        if (questionType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.tellefen.android.core.models.QuestionType', but it was NULL.");
                        }
                        // NULL is kept as null so that toDate decides, and a null Date then throws
                        // below.
                        if (cursor3.isNull(createdAtIndex)) {
                            createdAtMillis = null;
                        } else {
                            createdAtMillis = Long.valueOf(cursor3.getLong(createdAtIndex));
                        }
                        Date createdAt = TypeConverters.toDate(createdAtMillis);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        bookmarkedQuestion = new BookmarkedQuestion(questionId, groupId, title, subTitle, excerpt, questionType, createdAt);
                    }
                    return bookmarkedQuestion;
                } finally {
                    // Runs on success, on a null result and on an exception alike, so the pooled
                    // statement is always returned.
                    cursor3.close();
                    statement2.release();
                }
        }
    }
}
