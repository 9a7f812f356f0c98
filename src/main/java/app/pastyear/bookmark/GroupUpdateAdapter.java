/*
 * Rewrites a stored bookmark group from an entity with UPDATE OR REPLACE, matching the row by
 * groupId; a constraint conflict replaces the clashing row instead of failing.
 */
package app.pastyear.bookmark;

import app.converters.TypeConverters;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;

public final class GroupUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter{
    public final BookmarkDao dao;
    public GroupUpdateAdapter(BookmarkDao dao, PastYearQuestionDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `past_year_question_bookmark_groups` SET `groupId` = ?,`title` = ?,`createdAt` = ? WHERE `groupId` = ?";
    }

    /**
     * Parameters 1 to 3 take the new groupId, title and createdAt Long, with NULL when
     * dateToMillis gives null. Parameter 4 repeats groupId for the WHERE clause, so the id is
     * matched and rewritten to the same value. A group with no stored row updates nothing.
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

        statement.bindString(4, group.getGroupId());
    }
}
