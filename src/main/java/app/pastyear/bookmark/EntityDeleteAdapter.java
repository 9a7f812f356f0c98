/*
 * Deletes one entity per bind through the deletion adapter base class, which takes its SQL text
 * from createQuery. kind is fixed at construction, so an adapter works on one table for its whole
 * life. With kind 0 a bookmark is removed by questionId and groupId; otherwise a practice session
 * is removed by practiceId.
 */
package app.pastyear.bookmark;

import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession;

public final class EntityDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // Fields
    // 0: bookmarked question, otherwise practice session
    public final int kind;

    // Constructors
    public EntityDeleteAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `past_year_question_bookmarked` WHERE `questionId` = ? AND `groupId` = ?";
            default:
                return "DELETE FROM `past_year_question_practice_sessions` WHERE `practiceId` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // The object passed in must match kind. A PracticeSession given to kind 0, or a
        // BookmarkedQuestion given to any other kind, fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                final BookmarkedQuestion entityLocal = (BookmarkedQuestion) obj;
                statement.bindString(1, entityLocal.getQuestionId());
                statement.bindString(2, entityLocal.getGroupId());
                break;
            default:
                final PracticeSession entityLocal1 = (PracticeSession) obj;
                statement.bindString(1, entityLocal1.getPracticeId());
        }
    }
}
