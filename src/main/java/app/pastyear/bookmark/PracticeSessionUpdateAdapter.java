/*
 * Rewrites an existing practice-session row from a PracticeSession using UPDATE OR REPLACE. The
 * update adapter base class calls bind once per entity. Placeholders 1 to 5 hold the new values,
 * converted the same way as in the insert adapter, and placeholder 6 is the practiceId that
 * selects the row.
 */
package app.pastyear.bookmark;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession.PracticeState;

import java.util.Map;

import api.ApiClient;
import app.converters.TypeConverters;
import app.dispatch2.DatabaseHolder;

public final class PracticeSessionUpdateAdapter extends
        androidx.room.EntityDeletionOrUpdateAdapter {
    // Fields
    public final DatabaseHolder holder;

    // Constructors
    public PracticeSessionUpdateAdapter(DatabaseHolder holder, PastYearQuestionDatabase_Impl db0) {
        super(db0);
        this.holder = holder;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `past_year_question_practice_sessions` SET `practiceId` = ?,`lastAttempted` = ?,`firstAttempted` = ?,`state_lastQuestionId` = ?,`state_userState` = ? WHERE `practiceId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        final PracticeSession thisobj;
        thisobj = (PracticeSession) obj;
        statement.bindString(1, thisobj.getPracticeId());
        Object converters = holder.converters;
        final Long _tmp = TypeConverters.dateToMillis(thisobj.getLastAttempted());
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = TypeConverters.dateToMillis(thisobj.getFirstAttempted());
        if (_tmp_1 == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, _tmp_1);
        }
        // The state is read without a null check, so every session passed in must carry a
        // PracticeState. Its two fields may still be null and are then bound as SQL NULL.
        final PracticeState _tmpState = thisobj.getState();
        if (_tmpState.getLastQuestionId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _tmpState.getLastQuestionId());
        }
        final Map _tmp_2 = _tmpState.getUserState();
        final String _tmp_3;
        if (_tmp_2 != null) {
            _tmp_3 = ApiClient.gson.toJson(_tmp_2);
        } else {
            _tmp_3 = null;
        }
        if (_tmp_3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _tmp_3);
        }
        // The key comes from the same object as the new practiceId, so an update cannot move a row
        // to a different id. A session with no stored row updates nothing.
        statement.bindString(6, thisobj.getPracticeId());
    }
}
