/*
 * Returns a row count from a prepared query on the holder's database: the int in the first column
 * of the first row, or 0 when there is no row. holder.database is cast to
 * PastYearQuestionDatabase_Impl on each call, so any other database type fails with
 * ClassCastException before the query runs. kind decides how long the query lives: kind 0 gives it
 * back at the end of its one call, and the other path keeps it across calls.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;

import java.util.concurrent.Callable;

import app.dispatch2.DatabaseHolder;
import androidx.room.util.DBUtil;

public final class CountQuery implements Callable {
    // Fields
    // 0: one-shot query released after use; 1: reusable query released on finalize
    public final int kind;
    public final DatabaseHolder holder;
    public final androidx.room.RoomSQLiteQuery query;

    // Constructors
    public CountQuery(DatabaseHolder holder, androidx.room.RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.query = query;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() throws Throwable {
        // Only kind 1 releases here. Kind 0 has already released its query at the end of call, so
        // it is not released a second time.
        switch (kind) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                PastYearQuestionDatabase_Impl db0 = (PastYearQuestionDatabase_Impl) this.holder.database;
                androidx.room.RoomSQLiteQuery sQuery0 = this.query;
                Cursor cursor0 = DBUtil.query(db0, sQuery0, false);
                try {
                    return cursor0.moveToFirst() ? cursor0.getInt(0) : 0;
                } finally {
                    cursor0.close();
                    sQuery0.release();
                }
            default:
                Cursor cursor1 = DBUtil.query(
                        (PastYearQuestionDatabase_Impl) this.holder.database, this.query, false);
                try {
                    return cursor1.moveToFirst() ? cursor1.getInt(0) : 0;
                } finally {
                    // Only the cursor is closed, so the same query can run again on the next call.
                    cursor1.close();
                }
        }
    }
}
