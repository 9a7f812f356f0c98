/*
 * Reads every row of a prepared practice-session query and turns each one into a PracticeSession,
 * rebuilding the nested PracticeState from the two state_ columns. The holder's database is cast
 * to PastYearQuestionDatabase_Impl before the query runs. The cursor is closed and the query
 * released in a finally block, so each instance handles a single call.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession.PracticeState;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

import app.converters.TypeConverters;
import app.dispatch2.DatabaseHolder;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PracticeSessionListQuery implements Callable {
    // Fields
    public final DatabaseHolder holder;
    public final androidx.room.RoomSQLiteQuery query;

    // Constructors
    public PracticeSessionListQuery(DatabaseHolder holder, androidx.room.RoomSQLiteQuery query) {
        this.holder = holder;
        this.query = query;
    }

    @Override
    public final Object call() {
        PastYearQuestionDatabase_Impl db0 = (PastYearQuestionDatabase_Impl) this.holder.database;
        androidx.room.RoomSQLiteQuery sQuery = this.query;
        Cursor cursor = DBUtil.query(db0, sQuery, false);
        try {
            // Columns are located by name once per call. If the SELECT lacks any of these five
            // names, getColumnIndexOrThrow throws before any row is read.
            final int index0 = CursorUtil.getColumnIndexOrThrow(cursor, "practiceId");
            final int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "lastAttempted");
            final int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "firstAttempted");
            final int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "state_lastQuestionId");
            final int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "state_userState");
            // The list is presized to the cursor's row count. An empty result gives an empty list,
            // not null.
            final ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final PracticeSession it;
                final String val0 = cursor.getString(index0);
                final Long val1;
                // lastAttempted can be NULL in the cursor, but if toDate returns null for it the
                // whole call fails with IllegalStateException and no partial list is returned.
                if (cursor.isNull(index1)) {
                    val1 = null;
                } else {
                    val1 = cursor.getLong(index1);
                }
                final Date _tmp = TypeConverters.toDate(val1);
                if (_tmp == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    final Long val2;
                    // firstAttempted is checked by the same rule as lastAttempted.
                    if (cursor.isNull(index2)) {
                        val2 = null;
                    } else {
                        val2 = cursor.getLong(index2);
                    }
                    final Date _tmp_1 = TypeConverters.toDate(val2);
                    if (_tmp_1 == null) {
                        throw new IllegalStateException(
                                "Expected NON-NULL 'java.util.Date', but it was NULL.");
                    } else {
                        final String val3;
                        // Both state columns may be NULL and are passed on as null. parseStringMap
                        // receives either the stored JSON text or null.
                        if (cursor.isNull(index3)) {
                            val3 = null;
                        } else {
                            val3 = cursor.getString(index3);
                        }
                        final String val4;
                        if (cursor.isNull(index4)) {
                            val4 = null;
                        } else {
                            val4 = cursor.getString(index4);
                        }
                        final Map _tmp_2 = TypeConverters.parseStringMap(val4);
                        final PracticeState _tmp_3 = new PracticeState(val3, _tmp_2);
                        // The constructor takes id, state, lastAttempted and firstAttempted, which
                        // differs from the column order. For example, the second column,
                        // lastAttempted, becomes the third argument.
                        it = new PracticeSession(val0, _tmp_3, _tmp, _tmp_1);
                    }
                }
                result.add(it);
            }
            return result;
        } finally {
            cursor.close();
            sQuery.release();
        }
    }
}
