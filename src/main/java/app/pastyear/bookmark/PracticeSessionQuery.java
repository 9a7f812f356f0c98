/*
 * Fetches at most one practice session from a prepared query. It maps the first row to a
 * PracticeSession with its nested PracticeState, or returns null when the result is empty. Dates,
 * state columns and the JSON user state are converted the same way as in PracticeSessionListQuery,
 * and a missing date is rejected in the same way. The finally block closes the cursor and releases
 * the query, so each instance is used for one call.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession.PracticeState;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

import app.converters.TypeConverters;
import app.dispatch2.DatabaseHolder;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PracticeSessionQuery implements Callable {
    // Fields
    public final DatabaseHolder holder;
    public final androidx.room.RoomSQLiteQuery query;

    // Constructors
    public PracticeSessionQuery(DatabaseHolder holder, androidx.room.RoomSQLiteQuery query) {
        this.holder = holder;
        this.query = query;
    }

    @Override
    public final Object call() {
        PastYearQuestionDatabase_Impl db0 = (PastYearQuestionDatabase_Impl) this.holder.database;
        androidx.room.RoomSQLiteQuery sQuery = this.query;
        Cursor cursor = DBUtil.query(db0, sQuery, false);
        try {
            // getColumnIndexOrThrow makes a missing column fail before the cursor is moved.
            final int index0 = CursorUtil.getColumnIndexOrThrow(cursor, "practiceId");
            final int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "lastAttempted");
            final int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "firstAttempted");
            final int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "state_lastQuestionId");
            final int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "state_userState");
            final PracticeSession it;
            // Only the first row is used and any further rows are ignored. An empty result returns
            // null rather than throwing.
            if (cursor.moveToFirst()) {
                final String val0 = cursor.getString(index0);
                final Long val1;
                if (cursor.isNull(index1)) {
                    val1 = null;
                } else {
                    val1 = cursor.getLong(index1);
                }
                // Both date columns are required. When toDate returns null for lastAttempted or
                // firstAttempted, IllegalStateException is thrown instead of returning a session
                // with a missing date.
                final Date _tmp = TypeConverters.toDate(val1);
                if (_tmp == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    final Long val2;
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
                        // A NULL state_userState reaches parseStringMap as null. Its result goes
                        // into PracticeState unchecked, next to a last question id that may also
                        // be null.
                        final Map _tmp_2 = TypeConverters.parseStringMap(val4);
                        final PracticeState _tmp_3 = new PracticeState(val3, _tmp_2);
                        // The argument order is id, state, lastAttempted, firstAttempted, which
                        // differs from the order in which the columns were read.
                        it = new PracticeSession(val0, _tmp_3, _tmp, _tmp_1);
                    }
                }
            } else {
                it = null;
            }
            return it;
        } finally {
            cursor.close();
            sQuery.release();
        }
    }
}
