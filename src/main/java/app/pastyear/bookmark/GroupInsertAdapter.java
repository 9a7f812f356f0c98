/*
 * Writes a bookmark group row with INSERT OR REPLACE, so a row that conflicts on a unique key is
 * replaced instead of failing the insert.
 */
package app.pastyear.bookmark;

import app.converters.TypeConverters;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;

public final class GroupInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final BookmarkDao dao;

    public GroupInsertAdapter(BookmarkDao dao, PastYearQuestionDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `past_year_question_bookmark_groups` (`groupId`,`title`,`createdAt`) VALUES (?,?,?)";
    }

    /**
     * Binds groupId to 1, title to 2 and the Long from TypeConverters.dateToMillis to 3, binding
     * SQL NULL when that Long is null; this order must match the column list in createQuery.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        PastYearQuestionBookmarkGroup group = (PastYearQuestionBookmarkGroup) entity;
        statement.bindString(1, group.getGroupId());
        statement.bindString(2, group.getTitle());
        TypeConverters converters = this.dao.converters;
        Long createdAtMillis = TypeConverters.dateToMillis(group.getCreatedAt());
        if (createdAtMillis == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, createdAtMillis);
        }
    }
}
