/*
 * Rewrites an existing bookmark row from a BookmarkedQuestion using UPDATE OR REPLACE. The update
 * adapter base class takes the SQL from createQuery and calls bind once per entity. Placeholders 1
 * to 7 carry the new column values, in the same order and with the same null handling as the
 * insert adapter; placeholders 8 and 9 select the row to change.
 */
package app.pastyear.bookmark;

import com.tellefen.android.core.models.QuestionType;
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;

import app.converters.TypeConverters;

public final class BookmarkUpdateAdapter extends
        androidx.room.EntityDeletionOrUpdateAdapter {
    // Fields
    public final BookmarkDao dao;

    // Constructors
    public BookmarkUpdateAdapter(BookmarkDao dao, PastYearQuestionDatabase_Impl db0) {
        super(db0);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `past_year_question_bookmarked` SET `questionId` = ?,`groupId` = ?,`title` = ?,`subTitle` = ?,`excerpt` = ?,`type` = ?,`createdAt` = ? WHERE `questionId` = ? AND `groupId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        final BookmarkedQuestion thisobj;
        thisobj = (BookmarkedQuestion) obj;
        statement.bindString(1, thisobj.getQuestionId());
        statement.bindString(2, thisobj.getGroupId());
        statement.bindString(3, thisobj.getTitle());
        statement.bindString(4, thisobj.getSubTitle());
        statement.bindString(5, thisobj.getExcerpt());
        TypeConverters converters = dao.converters;
        final QuestionType type = thisobj.getType();
        final String _tmp;
        if (type != null) {
            _tmp = type.getValue();
        } else {
            _tmp = null;
        }
        if (_tmp == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _tmp);
        }
        final Long _tmp_1 = TypeConverters.dateToMillis(thisobj.getCreatedAt());
        if (_tmp_1 == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, _tmp_1);
        }
        // The WHERE keys come from the same object as the new values, so the matched row is the
        // one whose questionId and groupId equal the entity's own, and the key columns are
        // rewritten with the values they already hold. An entity with no stored row changes
        // nothing.
        statement.bindString(8, thisobj.getQuestionId());
        statement.bindString(9, thisobj.getGroupId());
    }
}
