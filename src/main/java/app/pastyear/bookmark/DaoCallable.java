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

/**
 * Runs one write or read on the owner's database, chosen by kind. Kind 0 inserts a group, 1
 * deletes bookmarked questions, 2 inserts a practice session, 3 counts, 4 deletes tests, and any
 * other kind deletes reminders. If the owner's type does not match the kind, the cast throws
 * ClassCastException.
 */
public final class DaoCallable implements Callable {
    // Selects which DAO operation this callable performs on owner and argument.
    public final int kind;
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
            case 0:
                androidx.room.o_2 database = ((BookmarkDao)this.owner).database;
                // p() runs only after the write completes without throwing, and j() runs on every
                // path.
                database.c();

                Object result;
                try {
                    BookmarkDao dao = (BookmarkDao)this.owner;
                    GroupInsertAdapter adapter = (GroupInsertAdapter)dao.insertAdapter;
                    PastYearQuestionBookmarkGroup group = (PastYearQuestionBookmarkGroup)argument;
                    o1.f_2 statement = adapter.a();

                    try {
                        adapter.e(statement, group);
                        result = statement.K0();
                    } finally {
                        // d() runs even if binding or executing throws, so the statement is
                        // returned to the adapter on every path.
                        adapter.d(statement);
                    }

                    database.p();
                } finally {
                    database.j();
                }

                return result;
            case 1:
                database = ((BookmarkDao)owner).database;
                database.c();

                try {
                    ((EntityDeleteAdapter) ((BookmarkDao)owner).deletionAdapter).f((BookmarkedQuestion[])this.argument);
                    database.p();
                    return z7.y_2.a;
                } finally {
                    database.j();
                }
            case 2:
                database = (PastYearQuestionDatabase_Impl) ((DatabaseHolder)owner).database;
                database.c();

                try {
                    ((PracticeSessionInsertAdapter) ((DatabaseHolder)owner).adapter).g((PracticeSession) argument);
                    database.p();
                    return z7.y_2.a;
                } finally {
                    database.j();
                }
            case 3:
                androidx.room.o_2 _db = ((TestDao)owner).database;
                androidx.room.s_2 _statement = (androidx.room.s_2) this.argument;
                {
                    Cursor cursor = m1.b_2.b(_db, _statement, false);
                    try {
                        // An empty result gives 0 instead of null.
                        return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                    } finally {
                        cursor.close();
                        // The statement is released after one read, so this instance can serve
                        // only one call.
                        _statement.e();
                    }
                }
            case 4:
                database = ((TestDao)owner).database;
                database.c();

                try {
                    ((TestDao)owner).deleteAdapter.f((PastYearQuestionTest[])this.argument);
                    database.p();
                    return z7.y_2.a;
                } finally {
                    database.j();
                }
            default:
                database = ((ReminderDaoImpl)owner).database;
                database.c();

                try {
                    ((ReminderDaoImpl)owner).deleteAdapter.f((Reminder[])argument);
                    database.p();
                    return z7.y_2.a;
                } finally {
                    database.j();
                }
        }
    }
}
