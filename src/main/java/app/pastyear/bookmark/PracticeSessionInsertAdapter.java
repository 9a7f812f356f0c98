/*
 * Writes a PracticeSession into past_year_question_practice_sessions. Because the statement is
 * INSERT OR REPLACE, a row that clashes on a unique key is replaced. The insertion adapter base
 * class uses createQuery for the SQL and calls bind for each entity. bind flattens the nested
 * PracticeState into the two state_ columns and stores both dates as the Long values that
 * TypeConverters.dateToMillis returns, or as NULL when that is null.
 */
package app.pastyear.bookmark;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession.PracticeState;

import java.util.Map;

import api.ApiClient;
import app.converters.TypeConverters;
import app.dispatch2.DatabaseHolder;

public final class PracticeSessionInsertAdapter extends
        androidx.room.EntityInsertionAdapter {
    // Fields
    public final DatabaseHolder holder;

    // Constructors
    public PracticeSessionInsertAdapter(DatabaseHolder holder, PastYearQuestionDatabase_Impl db0) {
        super(db0);
        this.holder = holder;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `past_year_question_practice_sessions` (`practiceId`,`lastAttempted`,`firstAttempted`,`state_lastQuestionId`,`state_userState`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        final PracticeSession entityLocal;
        entityLocal = (PracticeSession) obj;
        statement.bindString(1, entityLocal.getPracticeId());
        Object converters = holder.converters;
        final Long _tmp = TypeConverters.dateToMillis(entityLocal.getLastAttempted());
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = TypeConverters.dateToMillis(entityLocal.getFirstAttempted());
        if (_tmp_1 == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, _tmp_1);
        }
        // getState is used without a null check, so every session written here must carry a
        // PracticeState. Both of its fields may still be null.
        final PracticeState _tmpState = entityLocal.getState();
        if (_tmpState.getLastQuestionId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _tmpState.getLastQuestionId());
        }
        final Map _tmp_2 = _tmpState.getUserState();
        final String _tmp_3;
        if (_tmp_2 != null) {
            // The user-state map is stored as JSON text produced by ApiClient.gson. The session
            // queries read this column back through TypeConverters.parseStringMap, so the two
            // formats must stay compatible. A null map becomes SQL NULL.
            _tmp_3 = ApiClient.gson.toJson(_tmp_2);
        } else {
            _tmp_3 = null;
        }
        if (_tmp_3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _tmp_3);
        }
    }
}
