package app.pastyear.bookmark;

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;

/**
 * Kind 0 deletes bookmark groups by groupId, and any other kind deletes tests by testId. TestDao
 * uses kind 1.
 */
public final class TestDeleteAdapter extends androidx.room.h_2{
    public final int kind;

    public TestDeleteAdapter(androidx.room.o_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `past_year_question_bookmark_groups` WHERE `groupId` = ?";
            default:
                return "DELETE FROM `past_year_question_tests` WHERE `testId` = ?";
        }
    }

    @Override
    public final void e(o1.f_2 statement, Object entity) {
        switch (this.kind) {
            case 0:
                // The entity must match the kind, or the cast throws ClassCastException.
                statement.x(1, ((PastYearQuestionBookmarkGroup)entity).getGroupId());
                break;
            default:
                statement.x(1, ((PastYearQuestionTest)entity).getTestId());
                break;
        }
    }
}
