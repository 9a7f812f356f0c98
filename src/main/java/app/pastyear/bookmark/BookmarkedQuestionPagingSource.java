/*
 * Supplies pages of bookmarked questions to the paging library. LimitOffsetPagingSource runs the
 * given query for each page and hands the resulting cursor to convertRows, which maps every row to
 * a BookmarkedQuestion. The tables passed to the constructor go to the base class together with
 * the query and database.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import com.tellefen.android.core.models.QuestionType;
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;

import java.util.ArrayList;
import java.util.Date;

import app.converters.TypeConverters;
import androidx.room.util.CursorUtil;

public final class BookmarkedQuestionPagingSource extends
        androidx.room.paging.LimitOffsetPagingSource<BookmarkedQuestion> {
    // Fields
    public final BookmarkDao dao;

    // Constructors
    public BookmarkedQuestionPagingSource(BookmarkDao dao, androidx.room.RoomSQLiteQuery sQuery,
            PastYearQuestionDatabase_Impl database, String... tables) {
        super(sQuery, database, tables);
        this.dao = dao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
        // throws if the cursor has no column of that name, so the SELECT must return all seven.
        final int index0 = CursorUtil.getColumnIndexOrThrow(cursor, "questionId");
        final int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
        final int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
        final int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "excerpt");
        final int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int index6 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final ArrayList result = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            final BookmarkedQuestion item;
            final String val0 = cursor.getString(index0);
            final String val1 = cursor.getString(index1);
            final String val2 = cursor.getString(index2);
            final String val3 = cursor.getString(index3);
            final String val4 = cursor.getString(index4);
            final String val5;
            // type may be NULL in storage and is then passed to parseQuestionType as null. If
            // parseQuestionType returns null, the whole page fails with IllegalStateException
            // instead of skipping that row.
            if (cursor.isNull(index5)) {
                val5 = null;
            } else {
                val5 = cursor.getString(index5);
            }
            TypeConverters converters = dao.converters;
            final QuestionType _tmp = TypeConverters.parseQuestionType(val5);
            if (_tmp == null) {
                throw new IllegalStateException(
                        "Expected NON-NULL 'com.tellefen.android.core.models.QuestionType', but it was NULL.");
            } else {
                final Long _tmp_1;
                // createdAt works the same way: a NULL column reaches toDate as null, and if
                // toDate returns null the page load throws rather than building a bookmark without
                // a date.
                if (cursor.isNull(index6)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getLong(index6);
                }
                final Date _tmp_2 = TypeConverters.toDate(_tmp_1);
                if (_tmp_2 == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    item = new BookmarkedQuestion(val0, val1, val2, val3, val4, _tmp, _tmp_2);
                }
            }
            result.add(item);
        }
        return result;
    }
}
