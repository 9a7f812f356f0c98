/*
 * Maps every row of a test query on the holder's database to a PastYearQuestionTest. Each row's
 * flat columns are used to rebuild the sections list, the user-state map, a Performance and a
 * MetaData. call closes only its cursor, so the same instance can be called any number of times
 * with one query object.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.MetaData;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.Performance;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.converters.TypeConverters;
import app.quizsession.room.SectionListConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TestListQuery2 implements Callable {
    // Fields
    public final TestDao holder;
    public final androidx.room.RoomSQLiteQuery query;

    // Constructors
    public TestListQuery2(TestDao holder, androidx.room.RoomSQLiteQuery query) {
        this.holder = holder;
        this.query = query;
    }

    // The query is reused across calls and released only here
    @SuppressWarnings("deprecation")
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.holder.database, this.query, false);
        try {
            // All 27 columns are located by name before the loop. A SELECT that lacks any of them,
            // including the flattened performance_ and metadata_ columns, throws from
            // getColumnIndexOrThrow.
            final int index0 = CursorUtil.getColumnIndexOrThrow(cursor, "testId");
            final int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "sections");
            final int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "userState");
            final int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int index6 = CursorUtil.getColumnIndexOrThrow(cursor, "performance_correct");
            final int index7 = CursorUtil.getColumnIndexOrThrow(cursor, "performance_wrong");
            final int index8 = CursorUtil.getColumnIndexOrThrow(cursor, "performance_unAttempt");
            final int index9 = CursorUtil.getColumnIndexOrThrow(cursor, "performance_attempt");
            final int index10 = CursorUtil.getColumnIndexOrThrow(cursor,
                    "performance_positiveMarks");
            final int index11 = CursorUtil.getColumnIndexOrThrow(cursor,
                    "performance_negativeMarks");
            final int index12 = CursorUtil.getColumnIndexOrThrow(cursor,
                    "performance_maxPositiveMarks");
            final int index13 = CursorUtil.getColumnIndexOrThrow(cursor,
                    "performance_maxNegativeMarks");
            final int index14 = CursorUtil.getColumnIndexOrThrow(cursor, "performance_maxTime");
            final int index15 = CursorUtil.getColumnIndexOrThrow(cursor, "performance_timeTaken");
            final int index16 = CursorUtil.getColumnIndexOrThrow(cursor, "performance_accuracy");
            final int index17 = CursorUtil.getColumnIndexOrThrow(cursor,
                    "performance_totalQuestions");
            final int index18 = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_id");
            final int index19 = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_country");
            final int index20 = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_examGroup");
            final int index21 = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_exam");
            final int index22 = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_subject");
            final int index23 = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_chapter");
            final int index24 = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_paperId");
            final int index25 = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_paperTitle");
            final int index26 = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_isStrict");
            // The list is presized to the row count. An empty result returns an empty list.
            final ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final PastYearQuestionTest item;
                final String val0 = cursor.getString(index0);
                final String val1 = cursor.getString(index1);
                // sections and userState may be NULL. In that case their converters receive null,
                // and whatever they return is passed on unchecked.
                final List _tmp = SectionListConverter.toSections(
                        cursor.isNull(index2) ? null : cursor.getString(index2));
                final Map _tmp_1 = TypeConverters.parseObjectMap(
                        cursor.isNull(index3) ? null : cursor.getString(index3));
                // type is read as plain text with no NULL branch, unlike sections and userState.
                final String val2 = cursor.getString(index4);
                final Long val3;
                if (cursor.isNull(index5)) {
                    val3 = null;
                } else {
                    val3 = cursor.getLong(index5);
                }
                // time is the only conversion whose result is checked. When toDate returns null,
                // the whole call fails with IllegalStateException and no list is returned.
                final Date _tmp_2 = TypeConverters.toDate(val3);
                if (_tmp_2 == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    // Performance is filled from twelve columns read as primitives with no NULL
                    // checks, in column order: four int counts, four double mark totals, two long
                    // times, a double accuracy and an int question total.
                    final Performance _tmp_3 = new Performance(cursor.getInt(index6),
                            cursor.getInt(index7), cursor.getInt(index8), cursor.getInt(index9),
                            cursor.getDouble(index10), cursor.getDouble(index11),
                            cursor.getDouble(index12), cursor.getDouble(index13),
                            cursor.getLong(index14), cursor.getLong(index15),
                            cursor.getDouble(index16), cursor.getInt(index17));
                    // In MetaData, id, subject, chapter, paperId and paperTitle may be NULL and
                    // become null, while country, examGroup and exam are read without a check.
                    // isStrict is stored as an integer and any non-zero value counts as true; for
                    // example, 1 gives true and 0 gives false.
                    final MetaData _tmp_4 = new MetaData(
                            cursor.isNull(index18) ? null : cursor.getString(index18),
                            cursor.getString(index19), cursor.getString(index20),
                            cursor.getString(index21),
                            cursor.isNull(index22) ? null : cursor.getString(index22),
                            cursor.isNull(index23) ? null : cursor.getString(index23),
                            cursor.isNull(index24) ? null : cursor.getString(index24),
                            cursor.isNull(index25) ? null : cursor.getString(index25),
                            cursor.getInt(index26) != 0);
                    // The constructor order differs from the columns: testId, title, sections,
                    // performance, user state, metadata, type, then the time Date. For example,
                    // the userState column becomes the fifth argument.
                    item = new PastYearQuestionTest(val0, val1, _tmp, _tmp_3, _tmp_1, _tmp_4, val2,
                            _tmp_2);
                }
                result.add(item);
            }
            return result;
        } finally {
            // The query is left open here so the next call can reuse it.
            cursor.close();
        }
    }
}
