/*
 * Callable that switches on a fixed kind to run one write, query or builder task against target
 * with argument, both held as Object and cast per case. Kinds 0, 2, 3, 4 and the default each wrap
 * a single adapter batch in a Room transaction and return Unit. Kind 1 returns a count, and kind 5
 * builds a u5_2 from target and argument. Unlike kind 1 of RoomTaskCallable, kind 1 here releases
 * its query inside call().
 */
package app.quizsession.room;

import app.dispatch2.DatabaseHolder;
import app.pastyear.bookmark.BookmarkDao;
import app.pastyear.bookmark.EntityDeleteAdapter;
import app.pastyear.bookmark.TestDeleteAdapter;

import F1.B_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.tellefen.android.core.services.notification.database.NotificationDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.QuizSessionDao_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession;
import com.tellefen.android.tools.reminder.Reminder;
import com.tellefen.android.tools.reminder.ReminderDaoImpl;
import com.google.android.gms.internal.measurement.u5_2;

import e4.y0_2;

import androidx.room.EntityInsertionAdapter;
import session.QuizAttempt;
import entities.TopicSubscriptionEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Runs one of several database or analytics tasks, chosen by kind.
public final class TypedCallable implements Callable {
    public final int kind;
    /**
     * Receiver whose type is fixed by kind: a DAO, a DatabaseHolder or, for kind 5, a String.
     */
    public Object target;
    /**
     * Entity array, query or listener matching kind; a mismatch fails with ClassCastException in
     * call().
     */
    public Object argument;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                QuizSessionDao_Impl quizDao = (QuizSessionDao_Impl) this.target;
                RoomDatabase database = quizDao.database;
                database.beginTransaction();
                try {
                    quizDao.insertionAdapter.insert((QuizAttempt[]) this.argument);
                    // The commit happens only when insert returns; on an exception, endTransaction
                    // rolls back the whole array.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }

            case 1: {
                PastYearQuestionDatabase_Impl database = ((BookmarkDao) this.target).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                try {
                    // Column 0 of the first row is the count, or 0 when the query returns no rows.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    // release() on the query runs after the cursor closes, even when reading throws.
                    query.release();
                }
            }

            case 2: {
                BookmarkDao bookmarkDao = (BookmarkDao) this.target;
                RoomDatabase database = bookmarkDao.database;
                database.beginTransaction();
                try {
                    ((TestDeleteAdapter) bookmarkDao.deletionAdapter).handleMultiple((PastYearQuestionBookmarkGroup[]) this.argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }

            case 3: {
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                RoomDatabase database = (PastYearQuestionDatabase_Impl) databaseHolder.database;
                database.beginTransaction();
                try {
                    ((EntityDeleteAdapter) databaseHolder.adapter).handleMultiple((PracticeSession[]) this.argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }

            case 4: {
                ReminderDaoImpl reminderDaoImpl = (ReminderDaoImpl) this.target;
                RoomDatabase database = reminderDaoImpl.database;
                database.beginTransaction();
                try {
                    // Kind 4 updates reminders through the DAO's update adapter and commits only
                    // if handleMultiple returns without throwing.
                    reminderDaoImpl.updateAdapter.handleMultiple((Reminder[]) this.argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }

            case 5: {
                // Fields b and c take the listener from argument and the name from target before
                // the holder is wrapped.
                B_2 holder = new B_2();
                holder.b = (y0_2) this.argument;
                holder.c = (String) this.target;
                return new u5_2(holder);
            }

            default: {
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                RoomDatabase database = (NotificationDatabase_Impl) databaseHolder.database;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) databaseHolder.dao).insert((TopicSubscriptionEntity[]) this.argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    /**
     * Kind 5 with target and argument null unless assigned afterwards; call() then passes nulls
     * into B_2.
     */
    public TypedCallable() {
        this.kind = 5;
    }

    public TypedCallable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
