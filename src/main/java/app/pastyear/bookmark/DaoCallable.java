/*
 * Runs one database operation, chosen by kind, against the DAO or holder passed as owner, so one
 * Callable type can be handed to CoroutinesRoom.execute for several DAOs. Write kinds open a
 * transaction on the owner's database, mark it successful only after the work returns, and end it
 * in a finally block, so an exception rolls the work back and propagates. Kind 0 returns the
 * inserted row id, kind 3 returns an int count, and the rest return Unit. The argument must match
 * the type each kind casts it to, or call throws ClassCastException.
 */
package app.pastyear.bookmark;

import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession;
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.tools.reminder.Reminder;
import com.tellefen.android.tools.reminder.ReminderDaoImpl;

import android.database.Cursor;

import app.dispatch2.DatabaseHolder;

import java.util.concurrent.Callable;

public final class DaoCallable implements Callable {
    // Selects which DAO operation this callable performs on owner and argument.
    public final int kind;
    /**
     * Its required class depends on kind, because each branch reads the database and adapter
     * fields of a different owner type.
     */
    public final Object owner;
    public final Object argument;

    public DaoCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            // Kind 0 inserts one bookmark group through the DAO's insertion adapter and returns
            // executeInsert's row id as a Long, which is -1 if no row was inserted.
            case 0:
                androidx.room.RoomDatabase database = ((BookmarkDao)this.owner).database;
                database.beginTransaction();

                Object result;
                try {
                    BookmarkDao dao = (BookmarkDao)this.owner;
                    GroupInsertAdapter adapter = (GroupInsertAdapter)dao.insertionAdapter;
                    PastYearQuestionBookmarkGroup group = (PastYearQuestionBookmarkGroup)argument;
                    // The statement is borrowed from the adapter and handed back by release in the
                    // finally block, even if bind throws, so the adapter can reuse it.
                    androidx.sqlite.db.SupportSQLiteStatement statement = adapter.acquire();

                    try {
                        adapter.bind(statement, group);
                        result = statement.executeInsert();
                    } finally {
                        adapter.release(statement);
                    }

                    // This is reached only when the insert did not throw; endTransaction then
                    // commits, and otherwise it rolls back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return result;
            // Kind 1 deletes every bookmarked question in the array in one transaction; whatever
            // handleMultiple returns is dropped.
            case 1:
                database = ((BookmarkDao)owner).database;
                database.beginTransaction();

                try {
                    ((EntityDeleteAdapter) ((BookmarkDao)owner).deletionAdapter).handleMultiple((BookmarkedQuestion[])this.argument);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            // Kind 2 reads both the database and the adapter from the same holder instead of from
            // a DAO.
            case 2:
                database = (PastYearQuestionDatabase_Impl) ((DatabaseHolder)owner).database;
                database.beginTransaction();

                try {
                    ((PracticeSessionInsertAdapter) ((DatabaseHolder)owner).adapter).insert((PracticeSession) argument);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            // Kind 3 is a read with no transaction: it returns the first column of the first row,
            // or 0 when the cursor has no rows.
            case 3:
                androidx.room.RoomDatabase _db = ((TestDao)owner).database;
                androidx.room.RoomSQLiteQuery _statement = (androidx.room.RoomSQLiteQuery) this.argument;
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(_db, _statement, false);
                    try {
                        return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                    } finally {
                        cursor.close();
                        // The statement is released after a single run, so this instance serves
                        // one call.
                        _statement.release();
                    }
                }
            case 4:
                database = ((TestDao)owner).database;
                database.beginTransaction();

                try {
                    ((TestDao)owner).deleteAdapter.handleMultiple((PastYearQuestionTest[])this.argument);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            // Any kind above 4, or any negative kind, deletes reminders.
            default:
                database = ((ReminderDaoImpl)owner).database;
                database.beginTransaction();

                try {
                    ((ReminderDaoImpl)owner).deleteAdapter.handleMultiple((Reminder[])argument);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
