/*
 * Runs one prepared bookmarked-question statement against the DAO's database and turns the cursor
 * into a result chosen by kind. Kind 0 builds a list of BookmarkedQuestion entities, kind 1 reads
 * a single count, and any other value collects the first column as strings. The DAO acquires and
 * binds the statement before handing it over. Branch 0 and the default release it after one run,
 * while branch 1 keeps it so the same instance can be called again for each flow emission.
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

public final class BookmarkListQuery implements Callable {
    public final int kind;
    public final BookmarkDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public BookmarkListQuery(BookmarkDao dao, androidx.room.RoomSQLiteQuery statement, int kind) {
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
                    // Each column is resolved by name once before the loop, and the lookup throws
                    // if the SELECT lacks it, so the statement must return all seven entity
                    // columns, as SELECT * does.
                    int questionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "questionId");
                    int groupIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "groupId");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "title");
                    int subTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "subTitle");
                    int excerptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "excerpt");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "type");
                    int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "createdAt");
                    // Sized to the row count so the list never needs to grow while rows are added.
                    bookmarks = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String questionId = cursor2.getString(questionIdIndex);
                        String groupId = cursor2.getString(groupIdIndex);
                        String title = cursor2.getString(titleIndex);
                        String subTitle = cursor2.getString(subTitleIndex);
                        String excerpt = cursor2.getString(excerptIndex);
                        // A NULL type column is passed on as null. If parseQuestionType returns
                        // null, the call throws and the rows already read are discarded.
                        QuestionType questionType = TypeConverters.parseQuestionType(cursor2.isNull(typeIndex) ? null : cursor2.getString(typeIndex));
                        if (questionType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.tellefen.android.core.models.QuestionType', but it was NULL.");
                        }
                        // createdAt is read as a nullable Long so that NULL reaches toDate; a null
                        // Date aborts the call the same way as a missing type.
                        Long createdAtMillis = cursor2.isNull(createdAtIndex) ? null : Long.valueOf(cursor2.getLong(createdAtIndex));
                        Date createdAt = TypeConverters.toDate(createdAtMillis);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        bookmarks.add(new BookmarkedQuestion(questionId, groupId, title, subTitle, excerpt, questionType, createdAt));
                    }
                    // The cursor is closed and the statement released here on success, and in the
                    // catch on failure, so the pooled statement returns to the pool however the
                    // loop ends.
                    cursor2.close();
                    statement.release();
                    return bookmarks;
                } catch (Throwable th) {
                    cursor2.close();
                    statement.release();
                    throw th;
                }
            case 1:
                cursor = androidx.room.util.DBUtil.query(dao.database, this.statement, false);
                try {
                    // COUNT always produces one row, so the 0 fallback applies only if the cursor
                    // comes back empty.
                    int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                    return Integer.valueOf(count);
                } finally {
                    cursor.close();
                }
            default:
                PastYearQuestionDatabase_Impl database2 = dao.database;
                androidx.room.RoomSQLiteQuery statement2 = this.statement;
                Cursor cursor3 = androidx.room.util.DBUtil.query(database2, statement2, false);
                try {
                    // Column 0 is the only selected column, such as questionId from
                    // getQuestionIds, and the list order follows the query's ORDER BY.
                    ArrayList questionIds = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        questionIds.add(cursor3.getString(0));
                    }
                    return questionIds;
                } finally {
                    cursor3.close();
                    statement2.release();
                }
        }
    }

    // Kind 1 runs repeatedly for a flow, so its statement is released here instead of after each call.
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.statement.release();
                break;
            // The other kinds already released their statement inside call, so here they only
            // defer to Object.finalize.
            default:
                super.finalize();
                break;
        }
    }
}
