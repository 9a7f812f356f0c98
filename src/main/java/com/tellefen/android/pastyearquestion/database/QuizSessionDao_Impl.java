/*
 * Implements the quiz-session DAO for a sessions table whose QuizAttempt rows are looked up by
 * quizId. Inserts, updates and deletes run as suspending calls inside a transaction through
 * CoroutinesRoom.execute. Inserts and updates pass the arrays to callables built with this DAO.
 * Reads bind quizId into a one-argument RoomSQLiteQuery: observeSession wraps it in LiveData that
 * the invalidation tracker re-runs when sessions changes, and getSession runs it once as a
 * cancellable suspending call.
 */
package com.tellefen.android.pastyearquestion.database;

import kotlin.coroutines.Continuation;

import app.converters.TypeConverters;
import app.quizsession.room.DeleteQueryAdapter;
import app.quizsession.room.RoomTaskCallable;
import app.quizsession.room.SessionInsertAdapter;
import app.quizsession.room.SessionLookupCallable;
import app.quizsession.room.SessionLookupFinalizingCallable;
import app.quizsession.room.TypedCallable;

import session.QuizAttempt;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;


public final class QuizSessionDao_Impl implements PYQQuizSessionDatabase.QuizSessionDao {
    public final PYQQuizSessionDatabase_Impl database;
    /**
     * One shared converter object, kept on the DAO next to the adapters built for the same
     * database.
     */
    public final TypeConverters converters = TypeConverters.INSTANCE;
    public final SessionInsertAdapter insertionAdapter;
    public final DeleteQueryAdapter updateAdapter;
    public QuizSessionDao_Impl(final PYQQuizSessionDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new SessionInsertAdapter(this, database);
        this.updateAdapter = new DeleteQueryAdapter(database, 0);
    }

    /**
     * true runs the callable in a transaction, so if it throws, none of the attempts in the array
     * are kept.
     */
    @Override
    public Object insertSessions(final QuizAttempt[] sessions,
            final Continuation $completion) {
        // Runs the write callable against the database as a suspending call
        return androidx.room.CoroutinesRoom.execute(database, true, new TypedCallable(this, 0, sessions), $completion);
    }

    @Override
    public Object updateSessions(final QuizAttempt[] sessions,
            final Continuation $completion) {
        // Same transactional suspending path as insertSessions, with RoomTaskCallable doing the
        // update.
        return androidx.room.CoroutinesRoom.execute(database, true, new RoomTaskCallable(this, 0, sessions), $completion);
    }

    /** Deletes the stored attempt of a quiz (by quizId). */
    @Override
    public Object deleteSession(final String quizId, final Continuation $completion) {
        // quizId is bound as a parameter, not spliced into the SQL, and an id with no row deletes
        // nothing. The lambda returns Unit because the suspending method has no result.
        return androidx.room.CoroutinesRoom.execute(database, true, () -> {
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `sessions` WHERE `quizId` = ?", new Object[] {quizId});
            return kotlin.Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public LiveData<QuizAttempt> observeSession(final String quizId) {
        // LIMIT 1 caps the query at one row, matching the single QuizAttempt the LiveData carries.
        final String _sql = "SELECT * FROM sessions WHERE quizId = ? LIMIT 1";
        // Pooled statement sized for one argument; binding is 1-based, so index 1 is the first
        // "?".
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, quizId);
        // false means re-runs are not wrapped in a transaction. The tracker recomputes the value
        // whenever the sessions table is invalidated while the LiveData is observed.
        return database.getInvalidationTracker().createLiveData(new String[] {"sessions"}, false, new SessionLookupFinalizingCallable(this, _statement));
    }

    @Override
    public Object getSession(final String quizId,
            final Continuation $completion) {
        // Same single-row query as observeSession, but run once instead of observed.
        final String _sql = "SELECT * FROM sessions WHERE quizId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, quizId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs the lookup as a suspending call that the signal can cancel
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new SessionLookupCallable(this, _statement), $completion);
    }
}
