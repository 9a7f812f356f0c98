/*
 * Writes one BookmarkedQuestion into the past_year_question_bookmarked table. The insertion
 * adapter base class takes the SQL text from createQuery and calls bind to fill its seven
 * placeholders from each entity it is given. Because the statement is INSERT OR REPLACE, a row
 * that clashes with an existing one on a unique key replaces that row instead of failing.
 */
package app.pastyear.bookmark;

import com.tellefen.android.core.models.QuestionType;
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;

import app.converters.TypeConverters;

public final class BookmarkInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // Fields
    public final BookmarkDao dao;

    // Constructors
    public BookmarkInsertAdapter(BookmarkDao dao, PastYearQuestionDatabase_Impl db0) {
        super(db0);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `past_year_question_bookmarked` (`questionId`,`groupId`,`title`,`subTitle`,`excerpt`,`type`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Placeholders are 1-based and follow the column list in createQuery. The first five use
     * bindString with no null branch, so those getters are expected to return text. Only type and
     * createdAt can become SQL NULL: a missing QuestionType or a null getValue gives NULL in
     * column 6, and a null result from TypeConverters.dateToMillis gives NULL in column 7.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        final BookmarkedQuestion entityLocal;
        entityLocal = (BookmarkedQuestion) obj;
        statement.bindString(1, entityLocal.getQuestionId());
        statement.bindString(2, entityLocal.getGroupId());
        statement.bindString(3, entityLocal.getTitle());
        statement.bindString(4, entityLocal.getSubTitle());
        statement.bindString(5, entityLocal.getExcerpt());
        TypeConverters converters = dao.converters;
        final QuestionType type = entityLocal.getType();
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
        final Long _tmp_1 = TypeConverters.dateToMillis(entityLocal.getCreatedAt());
        if (_tmp_1 == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, _tmp_1);
        }
    }
}
