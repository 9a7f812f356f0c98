package app.pastyear.bookmark;

import android.os.CancellationSignal;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;
import com.tellefen.android.pastyearquestion.impl.BookmarkGroupSubmitContinuation;
import com.tellefen.android.pastyearquestion.impl.BookmarkGroupUpdateContinuation;
import com.tellefen.android.pastyearquestion.impl.SubmitContinuation;

import app.callbacks.MultiRoleHandler;
import converters.Converters;
import app.quizsession.room.RoomTaskCallable;
import app.quizsession.room.TypedCallable;
import common.AuxiliaryStatement;
import common.EntityCallable;
import common.UpdateStatement;

import C7.c_2;

import e4.J_2;

import java.util.TreeMap;

import kotlinx.coroutines.flow.Flow;

/**
 * One class serves both tables. Methods that switch on kind choose the table by it, and the rest
 * run the same SQL whatever the kind.
 */
public final class BookmarkDao implements BookmarkGroupDao, BookmarkedQuestionDao {
    // 0 serves the bookmark groups table, 1 the bookmarked questions table.
    public final int kind;
    public final Converters converters2;
    public final PastYearQuestionDatabase_Impl database;
    public final androidx.room.h_2 insertionAdapter;
    public final androidx.room.h_2 deletionAdapter;
    public final androidx.room.v_2 updateAdapter;

    /**
     * Any kind other than 1 builds the group-table adapters, but the query methods send any kind
     * other than 0 to the bookmarked table, so only 0 and 1 keep the two choices in step.
     */
    public BookmarkDao(final PastYearQuestionDatabase_Impl database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.converters2 = new Converters();
                this.database = database;
                this.insertionAdapter = new BookmarkInsertAdapter(this, database);
                this.deletionAdapter = new BookmarkDeleteAdapter(database, 0);
                new BookmarkUpdateAdapter(this, database);
                this.updateAdapter = new UpdateStatement(database, 6);
                new AuxiliaryStatement(database, 5);
                break;
            default:
                this.converters2 = new Converters();
                this.database = database;
                this.insertionAdapter = new GroupInsertAdapter(this, database);
                this.deletionAdapter = new GroupDeleteAdapter(database, 0);
                this.updateAdapter = new GroupUpdateAdapter(this, database);
                break;
        }
    }

    /**
     * Counts rows whose groupId is one of ids. Kind 0 counts groups, and any other kind counts
     * bookmarked questions in those groups. A duplicate id adds nothing, because IN matches each
     * row at most once.
     */
    @Override
    public final Object countByIds(String[] ids, QueryContinuation continuation) {
        PastYearQuestionDatabase_Impl database = this.database;
        int queryKind = 0;
        switch (kind) {
            case 0:
                StringBuilder sb = MultiRoleHandler.newBuilderWith("SELECT COUNT(groupId) FROM past_year_question_bookmark_groups WHERE groupId IN (");
                int size = ids.length;
                // The same size goes to this call and to the query below, and the loop hands out
                // positions 1 to size, one per id in array order, so all three follow ids.length.
                // Three ids give positions 1, 2 and 3.
                J_2.f(size, sb);
                sb.append(")");
                String sql = sb.toString();
                TreeMap<Integer, androidx.room.s_2> treeMap = androidx.room.s_2.s;
                androidx.room.s_2 query = androidx.room.s_2.a_2.a(size, sql);
                int index = 1;
                for (String id : ids) {
                    query.x(index, id);
                    index++;
                }
                return androidx.compose.ui.text.E_2.u(database, new CancellationSignal(), new TypedCallable(this, 1, query), continuation);
            default:
                StringBuilder sb2 = MultiRoleHandler.newBuilderWith("SELECT COUNT(questionId) FROM past_year_question_bookmarked WHERE groupId IN (");
                int size2 = ids.length;
                J_2.f(size2, sb2);
                sb2.append(")");
                String sql2 = sb2.toString();
                TreeMap<Integer, androidx.room.s_2> treeMap2 = androidx.room.s_2.s;
                androidx.room.s_2 query2 = androidx.room.s_2.a_2.a(size2, sql2);
                int index2 = 1;
                for (String id2 : ids) {
                    query2.x(index2, id2);
                    index2++;
                }
                return androidx.compose.ui.text.E_2.u(database, new CancellationSignal(), new BookmarkedQuestionQuery(this, query2, queryKind), continuation);
        }
    }

    /**
     * Rows of one group, newest createdAt first. The table array names the table the SQL reads and
     * must change along with it.
     */
    @Override
    public final BookmarkedQuestionPagingSource pagingSourceByGroup(String groupId) {
        TreeMap treeMap = androidx.room.s_2.s;
        androidx.room.s_2 query = androidx.room.s_2.a_2.a(1, "SELECT * FROM past_year_question_bookmarked WHERE groupId = ? ORDER BY createdAt DESC");
        query.x(1, groupId);
        String[] tables = {"past_year_question_bookmarked"};
        PastYearQuestionDatabase_Impl db = this.database;
        return new BookmarkedQuestionPagingSource(this, query, db, tables);
    }

    /**
     * No switch on kind here, so this always reads the groups table, whichever adapters this
     * instance built.
     */
    @Override
    public final Object findGroupById(String groupId, c_2 continuation) {
        TreeMap treeMap = androidx.room.s_2.s;
        androidx.room.s_2 query = androidx.room.s_2.a_2.a(1, "SELECT * FROM past_year_question_bookmark_groups WHERE groupId = ?");
        query.x(1, groupId);
        return androidx.compose.ui.text.E_2.u(this.database, new CancellationSignal(), new GroupLookupCallable(this, query, 1), continuation);
    }

    @Override
    public final Object deleteByKey(String key, c_2 continuation) {
        return androidx.compose.ui.text.E_2.v(this.database, new RoomTaskCallable(this, 3, key), continuation);
    }

    /**
     * DISTINCT gives each groupId once however many questions it holds. A group with no bookmarked
     * question does not appear.
     */
    @Override
    public final Object getGroupIds(QueryContinuation continuation) {
        TreeMap treeMap = androidx.room.s_2.s;
        androidx.room.s_2 query = androidx.room.s_2.a_2.a(0, "SELECT DISTINCT groupId FROM past_year_question_bookmarked");
        return androidx.compose.ui.text.E_2.u(this.database, new CancellationSignal(), new BookmarkLookupQuery(this, query, 1), continuation);
    }

    /**
     * Same SQL as getAll, newest first. Only the GroupListCallable kind differs: 0 here and 1 in
     * getAll.
     */
    @Override
    public final Flow observeRecent() {
        TreeMap treeMap = androidx.room.s_2.s;
        androidx.room.s_2 query = androidx.room.s_2.a_2.a(0, "SELECT * FROM past_year_question_bookmark_groups ORDER BY createdAt DESC");
        return androidx.compose.ui.text.E_2.q(this.database, new String[]{"past_year_question_bookmark_groups"}, new GroupListCallable(this, query, 0));
    }

    @Override
    public final Object getAll(c_2 continuation) {
        TreeMap treeMap = androidx.room.s_2.s;
        androidx.room.s_2 query = androidx.room.s_2.a_2.a(0, "SELECT * FROM past_year_question_bookmark_groups ORDER BY createdAt DESC");
        return androidx.compose.ui.text.E_2.u(this.database, new CancellationSignal(), new GroupListCallable(this, query, 1), continuation);
    }

    @Override
    public final Object upsertAll(PastYearQuestionBookmarkGroup[] groups, BookmarkGroupUpdateContinuation bookmarkGroupUpdateContinuation) {
        return androidx.compose.ui.text.E_2.v(this.database, new RoomTaskCallable(this, 2, groups), bookmarkGroupUpdateContinuation);
    }

    @Override
    public final Object getAllBookmarks(QueryContinuation continuation) {
        TreeMap treeMap = androidx.room.s_2.s;
        androidx.room.s_2 query = androidx.room.s_2.a_2.a(0, "SELECT * FROM past_year_question_bookmarked ORDER BY createdAt DESC");
        return androidx.compose.ui.text.E_2.u(this.database, new CancellationSignal(), new BookmarkQuery(this, query, 0), continuation);
    }

    @Override
    public final Object insert(PastYearQuestionBookmarkGroup group, BookmarkGroupSubmitContinuation continuation) {
        return androidx.compose.ui.text.E_2.v(this.database, new DaoCallable(this, 0, group), continuation);
    }

    @Override
    public final Object insertAll(BookmarkedQuestion[] questions, c_2 continuation) {
        return androidx.compose.ui.text.E_2.v(this.database, new DaoCallable(this, 1, questions), continuation);
    }

    /**
     * Returns only question ids, in createdAt descending order, through BookmarkListQuery kind 2,
     * which reads column 0 of each row.
     */
    @Override
    public final Object getQuestionIds(String groupId, c_2 continuation) {
        TreeMap treeMap = androidx.room.s_2.s;
        androidx.room.s_2 query = androidx.room.s_2.a_2.a(1, "SELECT questionId FROM past_year_question_bookmarked WHERE groupId = ? ORDER BY createdAt DESC");
        query.x(1, groupId);
        return androidx.compose.ui.text.E_2.u(this.database, new CancellationSignal(), new BookmarkListQuery(this, query, 2), continuation);
    }

    @Override
    public final Object insertGroups(PastYearQuestionBookmarkGroup[] groups, c_2 continuation) {
        return androidx.compose.ui.text.E_2.v(this.database, new TypedCallable(this, 2, groups), continuation);
    }

    /**
     * Kind 0 watches the group count, and any other kind the bookmarked count. In each branch the
     * table array names the table in the SQL.
     */
    @Override
    public final Flow observeCount() {
        PastYearQuestionDatabase_Impl database = this.database;
        switch (kind) {
            case 0:
                TreeMap<Integer, androidx.room.s_2> treeMap = androidx.room.s_2.s;
                androidx.room.s_2 query = androidx.room.s_2.a_2.a(0, "SELECT COUNT(groupId) FROM past_year_question_bookmark_groups");
                return androidx.compose.ui.text.E_2.q(database, new String[]{"past_year_question_bookmark_groups"}, new RoomTaskCallable(this, 1, query));
            default:
                TreeMap<Integer, androidx.room.s_2> treeMap2 = androidx.room.s_2.s;
                androidx.room.s_2 query2 = androidx.room.s_2.a_2.a(0, "SELECT COUNT(questionId) FROM past_year_question_bookmarked");
                // Kind 1 is the one BookmarkListQuery kind whose call() leaves out e(), which
                // suits a query that runs more than once.
                return androidx.compose.ui.text.E_2.q(database, new String[]{"past_year_question_bookmarked"}, new BookmarkListQuery(this, query2, 1));
        }
    }

    /**
     * Same id handling as countByIds, but this returns whole rows, newest first. Kind 0 returns
     * groups, and other kinds return the bookmarked questions of those groups.
     */
    @Override
    public final Object findByIds(String[] ids, QueryContinuation continuation) {
        PastYearQuestionDatabase_Impl database = this.database;
        int queryKind = 0;
        switch (kind) {
            case 0:
                StringBuilder sb = MultiRoleHandler.newBuilderWith("SELECT * FROM past_year_question_bookmark_groups WHERE groupId IN (");
                int size = ids.length;
                J_2.f(size, sb);
                sb.append(") ORDER BY createdAt DESC");
                String sql = sb.toString();
                TreeMap<Integer, androidx.room.s_2> treeMap = androidx.room.s_2.s;
                androidx.room.s_2 query = androidx.room.s_2.a_2.a(size, sql);
                int index = 1;
                for (String id : ids) {
                    query.x(index, id);
                    index++;
                }
                return androidx.compose.ui.text.E_2.u(database, new CancellationSignal(), new GroupLookupCallable(this, query, 2), continuation);
            default:
                StringBuilder sb2 = MultiRoleHandler.newBuilderWith("SELECT * FROM past_year_question_bookmarked WHERE groupId IN (");
                int size2 = ids.length;
                J_2.f(size2, sb2);
                sb2.append(") ORDER BY createdAt DESC");
                String sql2 = sb2.toString();
                TreeMap<Integer, androidx.room.s_2> treeMap2 = androidx.room.s_2.s;
                androidx.room.s_2 query2 = androidx.room.s_2.a_2.a(size2, sql2);
                int index2 = 1;
                for (String id2 : ids) {
                    query2.x(index2, id2);
                    index2++;
                }
                return androidx.compose.ui.text.E_2.u(database, new CancellationSignal(), new BookmarkListQuery(this, query2, queryKind), continuation);
        }
    }

    /**
     * The count is read from column 0 of the first row, and is 0 when no row comes back.
     */
    @Override
    public final Object countByGroup(String groupId, c_2 continuation) {
        TreeMap treeMap = androidx.room.s_2.s;
        androidx.room.s_2 query = androidx.room.s_2.a_2.a(1, "SELECT COUNT(questionId) FROM past_year_question_bookmarked WHERE groupId = ? ORDER BY questionId DESC");
        query.x(1, groupId);
        return androidx.compose.ui.text.E_2.u(this.database, new CancellationSignal(), new BookmarkQuery(this, query, 1), continuation);
    }

    /**
     * LIMIT 1, with BookmarkLookupQuery's default kind, gives one BookmarkedQuestion, or null when
     * the pair has no row.
     */
    @Override
    public final Object findByKey(String groupId, String questionId, c_2 continuation) {
        TreeMap treeMap = androidx.room.s_2.s;
        androidx.room.s_2 query = androidx.room.s_2.a_2.a(2, "SELECT * FROM past_year_question_bookmarked WHERE groupId = ? AND questionId = ? LIMIT 1");
        query.x(1, groupId);
        // A null questionId goes to r0 rather than x. findByPair below has no such branch.
        if (questionId == null) {
            query.r0(2);
        } else {
            query.x(2, questionId);
        }
        return androidx.compose.ui.text.E_2.u(this.database, new CancellationSignal(), new BookmarkLookupQuery(this, query, 2), continuation);
    }

    @Override
    public final Object findByPair(String groupId, String questionId, SubmitContinuation submitContinuation) {
        TreeMap treeMap = androidx.room.s_2.s;
        androidx.room.s_2 query = androidx.room.s_2.a_2.a(2, "SELECT * FROM past_year_question_bookmarked WHERE groupId = ? AND questionId = ? LIMIT 1");
        query.x(1, groupId);
        query.x(2, questionId);
        return androidx.compose.ui.text.E_2.u(this.database, new CancellationSignal(), new BookmarkedQuestionQuery(this, query, 1), submitContinuation);
    }

    @Override
    public final Object update(BookmarkedQuestion bookmarkedQuestion, c_2 continuation) {
        return androidx.compose.ui.text.E_2.v(this.database, new EntityCallable(this, 1, bookmarkedQuestion), continuation);
    }

    /**
     * Kind 0 counts groups, and any other kind counts bookmarked questions. The second branch
     * reads 0 when the cursor has no row.
     */
    @Override
    public final Object count(c_2 continuation) {
        PastYearQuestionDatabase_Impl database = this.database;
        switch (kind) {
            case 0:
                TreeMap<Integer, androidx.room.s_2> treeMap = androidx.room.s_2.s;
                androidx.room.s_2 query = androidx.room.s_2.a_2.a(0, "SELECT COUNT(groupId) FROM past_year_question_bookmark_groups");
                return androidx.compose.ui.text.E_2.u(database, new CancellationSignal(), new GroupLookupCallable(this, query, 0), continuation);
            default:
                TreeMap<Integer, androidx.room.s_2> treeMap2 = androidx.room.s_2.s;
                androidx.room.s_2 query2 = androidx.room.s_2.a_2.a(0, "SELECT COUNT(questionId) FROM past_year_question_bookmarked");
                return androidx.compose.ui.text.E_2.u(database, new CancellationSignal(), new BookmarkLookupQuery(this, query2, 0), continuation);
        }
    }

}
