/*
 * Deletes one row per entity by its key, in a table chosen by kind: 0 deletes bookmark groups by
 * groupId, and any other value deletes tests by testId.
 */
package app.pastyear.bookmark;

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;

public final class TestDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter{
    public final int kind;

    public TestDeleteAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `past_year_question_bookmark_groups` WHERE `groupId` = ?";
            default:
                return "DELETE FROM `past_year_question_tests` WHERE `testId` = ?";
        }
    }

    /**
     * kind must agree with the entity type passed in, because the cast follows kind; for example,
     * kind 1 with a PastYearQuestionBookmarkGroup throws ClassCastException.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                statement.bindString(1, ((PastYearQuestionBookmarkGroup)entity).getGroupId());
                break;
            default:
                statement.bindString(1, ((PastYearQuestionTest)entity).getTestId());
                break;
        }
    }
}
