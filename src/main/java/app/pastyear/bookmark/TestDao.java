/*
 * Gives access to the stored tests. Each method prepares a RoomSQLiteQuery, binds its arguments
 * and hands a callable to Room in one of four ways: a suspend call through CoroutinesRoom.execute,
 * a Flow or LiveData that reruns when past_year_question_tests changes, or a paging source. Reads
 * pass false for inTransaction together with a new CancellationSignal, so cancelling the coroutine
 * can cancel the query. deleteTests and saveTest pass true, so their callable runs inside a
 * transaction. DaoCallable reads deleteAdapter through this DAO, and TestPagingSource reads
 * listConverter the same way.
 */
package app.pastyear.bookmark;

import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import app.callbacks.MultiRoleHandler;
import app.quizsession.room.SectionListConverter;
import app.ui.callbacks.MultiRoleCallable;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;

import kotlinx.coroutines.flow.Flow;


public final class TestDao implements WorkLauncher {
    /**
     * TestPagingSource reads this through dao.listConverter to parse the sections column.
     */
    public final SectionListConverter listConverter = new SectionListConverter();
    public final PastYearQuestionDatabase_Impl database;
    public final TestInsertAdapter insertAdapter;
    public final TestDeleteAdapter deleteAdapter;

    public TestDao(PastYearQuestionDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TestInsertAdapter(this, database);
        // Kind 1 points the adapter at past_year_question_tests; kind 0 would delete bookmark
        // groups instead.
        this.deleteAdapter = new TestDeleteAdapter(database, 1);
        new TestUpdateAdapter(this, database);
    }

    /**
     * DaoCallable kind 3 produces the count as an int and releases the statement after its single
     * run.
     */
    @Override
    public final Object countTests(kotlin.coroutines.Continuation continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(testId) FROM past_year_question_tests", 0);
        {
            CancellationSignal signal = new CancellationSignal();
            DaoCallable callable = new DaoCallable(this, 3, _statement);
            return androidx.room.CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
        }
    }

    @Override
    public final Object countTestsWithIds(String[] testIds, Continuation continuation) {
        StringBuilder builder = MultiRoleHandler.newStringBuilder("SELECT COUNT(testId) FROM past_year_question_tests WHERE testId IN (");
        final int _inputSize = testIds.length;
        // One placeholder is added per id, so three ids give IN (?,?,?), bound at indexes 1 to 3
        // in array order. An empty array gives IN () with nothing bound.
        androidx.room.util.StringUtil.appendPlaceholders(builder, _inputSize);
        builder.append(")");
        final String _sql = builder.toString();
        final int _argCount = _inputSize + 0;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;

        for (final String _item : testIds) {
            _statement.bindString(_argIndex, _item);
            ++_argIndex;
        }


        {
            CancellationSignal signal = new CancellationSignal();
            ScalarIntQuery query = new ScalarIntQuery(this, _statement, 0);
            return androidx.room.CoroutinesRoom.execute(this.database, false, signal, query, continuation);
        }
    }

    @Override
    public final Flow observeTestCount() {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM past_year_question_tests", 0);
        // The flow reruns the ScalarIntQuery each time Room reports a change to
        // past_year_question_tests.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"past_year_question_tests"}, new ScalarIntQuery(this, _statement, 1));
    }

    /**
     * Nothing runs here; the method returns a paging source over rows of that type, newest time
     * first, and the table name lets Room invalidate pages when tests change.
     */
    @Override
    public final TestPagingSource getTestsByType(String type) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_tests WHERE type = ? ORDER BY time DESC", 1);
        _statement.bindString(1, type);

        return new TestPagingSource(this, _statement, this.database, "past_year_question_tests");
    }

    @Override
    public final Object getTestById(String testId, kotlin.coroutines.Continuation continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_tests WHERE testId = ?", 1);
        _statement.bindString(1, testId);

        {
            CancellationSignal signal = new CancellationSignal();
            TestByIdQuery query = new TestByIdQuery(this, _statement);
            return androidx.room.CoroutinesRoom.execute(this.database, false, signal, query, continuation);
        }
    }

    @Override
    public final Object getTestsByIds(String[] testIds, Continuation continuation) {
        StringBuilder builder = MultiRoleHandler.newStringBuilder("SELECT * FROM past_year_question_tests WHERE testId IN (");
        final int _inputSize = testIds.length;
        androidx.room.util.StringUtil.appendPlaceholders(builder, _inputSize);
        builder.append(")");
        final String _sql = builder.toString();
        final int _argCount = _inputSize + 0;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;

        for (final String _item : testIds) {
            _statement.bindString(_argIndex, _item);
            ++_argIndex;
        }


        {
            CancellationSignal signal = new CancellationSignal();
            TestListQuery query = new TestListQuery(this, _statement);
            return androidx.room.CoroutinesRoom.execute(this.database, false, signal, query, continuation);
        }
    }

    /**
     * Room's transaction from inTransaction true wraps the transaction that DaoCallable kind 4
     * opens itself.
     */
    @Override
    public final Object deleteTests(PastYearQuestionTest[] tests, kotlin.coroutines.Continuation continuation) {
        DaoCallable daoCallable = new DaoCallable(this, 4, tests);
        return androidx.room.CoroutinesRoom.execute(this.database, true, daoCallable, continuation);
    }

    @Override
    public final Object saveTest(PastYearQuestionTest test, Continuation continuation) {
        MultiRoleCallable callable = new MultiRoleCallable(this, 2, test);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * No ORDER BY here, unlike observeAllTests, which sorts by time descending.
     */
    @Override
    public final Object getAllTests(Continuation continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_tests", 0);
        {
            CancellationSignal signal = new CancellationSignal();
            TestListQuery query = new TestListQuery(this, _statement);
            return androidx.room.CoroutinesRoom.execute(this.database, false, signal, query, continuation);
        }
    }

    @Override
    public final androidx.lifecycle.LiveData observeAllTests() {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_tests ORDER BY time DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"past_year_question_tests"}, false, new TestListQuery2(this, _statement));
    }
}
