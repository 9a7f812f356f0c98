/*
 * Serves both bookmark tables of the past-year-question Room database from one class. The int kind
 * chosen at construction decides which insert, delete and update adapters are built. It also
 * decides which table four of the methods query; every other method always targets the table named
 * in its SQL. Each read acquires a pooled RoomSQLiteQuery, binds its arguments and hands it to a
 * Callable that opens the cursor and builds the result. Reads run through CoroutinesRoom with the
 * transaction flag off, and each one-shot read also gets a CancellationSignal. Writes run with the
 * flag on, and the observe methods wrap their Callable in a Room flow tied to a single table.
 */
package app.pastyear.bookmark;

import android.os.CancellationSignal;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;

import app.callbacks.MultiRoleHandler;
import app.converters.TypeConverters;
import app.quizsession.room.RoomTaskCallable;
import app.quizsession.room.TypedCallable;
import common.EntityCallable;
import common.UpdateStatement;

import kotlin.coroutines.Continuation;


import java.util.TreeMap;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements both DAO interfaces at once, so every method of either can be called on any instance
 * regardless of kind.
 */
public final class BookmarkDao implements BookmarkGroupDao, BookmarkedQuestionDao {
    // 0 serves the bookmark groups table, 1 the bookmarked questions table.
    public final int kind;
    public final TypeConverters converters;
    public final PastYearQuestionDatabase_Impl database;
    /**
     * Holds the group inserter for most kinds and the question inserter for kind 1; the same split
     * applies to the deletion and update adapters below.
     */
    public final androidx.room.EntityInsertionAdapter insertionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter deletionAdapter;
    public final androidx.room.SharedSQLiteStatement updateAdapter;

    /**
     * Only kind 1 takes the question-table branch; every other value, 0 included, falls to the
     * default and builds the group adapters. Both branches assign the same TypeConverters
     * singleton and database, so those two fields never depend on kind.
     */
    public BookmarkDao(final PastYearQuestionDatabase_Impl database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.converters = TypeConverters.INSTANCE;
                this.database = database;
                this.insertionAdapter = new BookmarkInsertAdapter(this, database);
                this.deletionAdapter = new EntityDeleteAdapter(database, 0);
                new BookmarkUpdateAdapter(this, database);
                this.updateAdapter = new UpdateStatement(database, 6);
                new UpdateStatement(database, 5);
                break;
            default:
                this.converters = TypeConverters.INSTANCE;
                this.database = database;
                this.insertionAdapter = new GroupInsertAdapter(this, database);
                this.deletionAdapter = new TestDeleteAdapter(database, 0);
                this.updateAdapter = new GroupUpdateAdapter(this, database);
                break;
        }
    }

    /**
     * Counts rows whose groupId is in ids: the groups table for kind 0, the questions table
     * otherwise. The IN list gets one placeholder per id. For ids {"a","b","c"} the SQL ends IN
     * (?,?,?), and the ids bind to positions 1, 2 and 3, matching the argument count passed to
     * acquire.
     */
    @Override
    public final Object countByIds(String[] ids, Continuation continuation) {
        PastYearQuestionDatabase_Impl database = this.database;
        int queryKind = 0;
        switch (kind) {
            case 0:
                StringBuilder sb = MultiRoleHandler.newBuilderWith("SELECT COUNT(groupId) FROM past_year_question_bookmark_groups WHERE groupId IN (");
                int size = ids.length;
                // With an empty array no placeholder is added, giving IN (), which SQLite accepts
                // and which matches no row.
                androidx.room.util.StringUtil.appendPlaceholders(sb, size);
                sb.append(")");
                String sql = sb.toString();
                TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
                // acquire hands out a pooled statement sized to the argument count; it goes back
                // to Room's pool only when released.
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, size);
                // SQLite parameter positions start at 1, so binding starts at 1 rather than 0.
                int index = 1;
                for (String id : ids) {
                    query.bindString(index, id);
                    index++;
                }
                // The false flag means no transaction. The CancellationSignal lets Room abort the
                // query if the calling coroutine is cancelled.
                return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), new TypedCallable(this, 1, query), continuation);
            default:
                StringBuilder sb2 = MultiRoleHandler.newBuilderWith("SELECT COUNT(questionId) FROM past_year_question_bookmarked WHERE groupId IN (");
                int size2 = ids.length;
                androidx.room.util.StringUtil.appendPlaceholders(sb2, size2);
                sb2.append(")");
                String sql2 = sb2.toString();
                TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap2 = androidx.room.RoomSQLiteQuery.queryPool;
                androidx.room.RoomSQLiteQuery query2 = androidx.room.RoomSQLiteQuery.acquire(sql2, size2);
                int index2 = 1;
                for (String id2 : ids) {
                    query2.bindString(index2, id2);
                    index2++;
                }
                // In the question table the filter is still groupId, so this counts bookmarked
                // questions belonging to any of the given groups.
                return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), new BookmarkedQuestionQuery(this, query2, queryKind), continuation);
        }
    }

    /**
     * Binds one groupId, newest first, and passes the unexecuted query to
     * BookmarkedQuestionPagingSource together with the name of the table it reads.
     */
    @Override
    public final BookmarkedQuestionPagingSource pagingSourceByGroup(String groupId) {
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_bookmarked WHERE groupId = ? ORDER BY createdAt DESC", 1);
        query.bindString(1, groupId);
        String[] tables = {"past_year_question_bookmarked"};
        PastYearQuestionDatabase_Impl db = this.database;
        return new BookmarkedQuestionPagingSource(this, query, db, tables);
    }

    /**
     * Always reads the groups table, whatever kind is; the row is read by GroupLookupCallable with
     * selector 1.
     */
    @Override
    public final Object findGroupById(String groupId, Continuation continuation) {
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_bookmark_groups WHERE groupId = ?", 1);
        query.bindString(1, groupId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GroupLookupCallable(this, query, 1), continuation);
    }

    /**
     * Runs RoomTaskCallable selector 3 with the key inside a transaction; no statement is prepared
     * here.
     */
    @Override
    public final Object deleteByKey(String key, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomTaskCallable(this, 3, key), continuation);
    }

    /**
     * DISTINCT yields each groupId that has at least one bookmarked question exactly once, however
     * many questions it holds. BookmarkLookupQuery kind 1 then collects column 0 into a list of
     * strings.
     */
    @Override
    public final Object getGroupIds(Continuation continuation) {
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT groupId FROM past_year_question_bookmarked", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BookmarkLookupQuery(this, query, 1), continuation);
    }

    /**
     * Uses the same SQL as getAll, but inside a Room flow that re-runs the Callable whenever the
     * groups table changes. It reads through GroupListCallable selector 0, where getAll uses
     * selector 1.
     */
    @Override
    public final Flow observeRecent() {
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_bookmark_groups ORDER BY createdAt DESC", 0);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"past_year_question_bookmark_groups"}, new GroupListCallable(this, query, 0));
    }

    @Override
    public final Object getAll(Continuation continuation) {
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_bookmark_groups ORDER BY createdAt DESC", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GroupListCallable(this, query, 1), continuation);
    }

    /**
     * The transaction flag is true, so the callable's writes commit or roll back as one unit.
     */
    @Override
    public final Object upsertAll(PastYearQuestionBookmarkGroup[] groups, Continuation bookmarkGroupUpdateContinuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomTaskCallable(this, 2, groups), bookmarkGroupUpdateContinuation);
    }

    /**
     * Returns every bookmarked question, newest first, mapped by BookmarkQuery kind 0. That branch
     * fails the whole call if any row lacks a type or date.
     */
    @Override
    public final Object getAllBookmarks(Continuation continuation) {
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_bookmarked ORDER BY createdAt DESC", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BookmarkQuery(this, query, 0), continuation);
    }

    /**
     * DaoCallable selector 0 gets a single group here, and selector 1 gets an array of questions
     * in insertAll; both run inside a transaction.
     */
    @Override
    public final Object insert(PastYearQuestionBookmarkGroup group, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DaoCallable(this, 0, group), continuation);
    }

    @Override
    public final Object insertAll(BookmarkedQuestion[] questions, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DaoCallable(this, 1, questions), continuation);
    }

    /**
     * Selecting only questionId lets BookmarkListQuery's default branch read column 0 of each row,
     * and the list keeps the createdAt DESC order.
     */
    @Override
    public final Object getQuestionIds(String groupId, Continuation continuation) {
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT questionId FROM past_year_question_bookmarked WHERE groupId = ? ORDER BY createdAt DESC", 1);
        query.bindString(1, groupId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BookmarkListQuery(this, query, 2), continuation);
    }

    /**
     * Writes through TypedCallable selector 2 inside a transaction, unlike upsertAll, which uses
     * RoomTaskCallable selector 2.
     */
    @Override
    public final Object insertGroups(PastYearQuestionBookmarkGroup[] groups, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TypedCallable(this, 2, groups), continuation);
    }

    /**
     * Returns a live count of the table chosen by kind. Each flow watches only that table, so
     * changes to the other one never trigger a recount. The question branch uses BookmarkListQuery
     * kind 1, which keeps its statement across emissions.
     */
    @Override
    public final Flow observeCount() {
        PastYearQuestionDatabase_Impl database = this.database;
        switch (kind) {
            case 0:
                TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(groupId) FROM past_year_question_bookmark_groups", 0);
                return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"past_year_question_bookmark_groups"}, new RoomTaskCallable(this, 1, query));
            default:
                TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap2 = androidx.room.RoomSQLiteQuery.queryPool;
                androidx.room.RoomSQLiteQuery query2 = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(questionId) FROM past_year_question_bookmarked", 0);
                return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"past_year_question_bookmarked"}, new BookmarkListQuery(this, query2, 1));
        }
    }

    /**
     * Loads full rows whose groupId is in ids, newest first; placeholders and binding work as in
     * countByIds. In the question branch queryKind is 0, so BookmarkListQuery maps the rows into
     * BookmarkedQuestion entities.
     */
    @Override
    public final Object findByIds(String[] ids, Continuation continuation) {
        PastYearQuestionDatabase_Impl database = this.database;
        int queryKind = 0;
        switch (kind) {
            case 0:
                StringBuilder sb = MultiRoleHandler.newBuilderWith("SELECT * FROM past_year_question_bookmark_groups WHERE groupId IN (");
                int size = ids.length;
                androidx.room.util.StringUtil.appendPlaceholders(sb, size);
                sb.append(") ORDER BY createdAt DESC");
                String sql = sb.toString();
                TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, size);
                int index = 1;
                for (String id : ids) {
                    query.bindString(index, id);
                    index++;
                }
                return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), new GroupLookupCallable(this, query, 2), continuation);
            default:
                StringBuilder sb2 = MultiRoleHandler.newBuilderWith("SELECT * FROM past_year_question_bookmarked WHERE groupId IN (");
                int size2 = ids.length;
                androidx.room.util.StringUtil.appendPlaceholders(sb2, size2);
                sb2.append(") ORDER BY createdAt DESC");
                String sql2 = sb2.toString();
                TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap2 = androidx.room.RoomSQLiteQuery.queryPool;
                androidx.room.RoomSQLiteQuery query2 = androidx.room.RoomSQLiteQuery.acquire(sql2, size2);
                int index2 = 1;
                for (String id2 : ids) {
                    query2.bindString(index2, id2);
                    index2++;
                }
                return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), new BookmarkListQuery(this, query2, queryKind), continuation);
        }
    }

    /**
     * Counts bookmarked questions in one group through BookmarkQuery's default branch, which
     * yields 0 if the cursor has no row.
     */
    @Override
    public final Object countByGroup(String groupId, Continuation continuation) {
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(questionId) FROM past_year_question_bookmarked WHERE groupId = ? ORDER BY questionId DESC", 1);
        query.bindString(1, groupId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BookmarkQuery(this, query, 1), continuation);
    }

    /**
     * LIMIT 1 caps the result at one row, and BookmarkLookupQuery's default branch returns that
     * entity or null when nothing matches.
     */
    @Override
    public final Object findByKey(String groupId, String questionId, Continuation continuation) {
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_bookmarked WHERE groupId = ? AND questionId = ? LIMIT 1", 2);
        query.bindString(1, groupId);
        // A null questionId is bound as NULL. findByPair below has no such branch.
        if (questionId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, questionId);
        }
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BookmarkLookupQuery(this, query, 2), continuation);
    }

    /**
     * Uses the same SQL as findByKey, but the result is read through BookmarkedQuestionQuery
     * selector 1, and questionId always goes through bindString.
     */
    @Override
    public final Object findByPair(String groupId, String questionId, Continuation submitContinuation) {
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM past_year_question_bookmarked WHERE groupId = ? AND questionId = ? LIMIT 1", 2);
        query.bindString(1, groupId);
        query.bindString(2, questionId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BookmarkedQuestionQuery(this, query, 1), submitContinuation);
    }

    /**
     * EntityCallable selector 1 carries out the update inside a transaction.
     */
    @Override
    public final Object update(BookmarkedQuestion bookmarkedQuestion, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new EntityCallable(this, 1, bookmarkedQuestion), continuation);
    }

    /**
     * Gives a one-shot count. Kind 0 counts groups through GroupLookupCallable selector 0; any
     * other kind counts bookmarked questions through BookmarkLookupQuery kind 0.
     */
    @Override
    public final Object count(Continuation continuation) {
        PastYearQuestionDatabase_Impl database = this.database;
        switch (kind) {
            case 0:
                TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(groupId) FROM past_year_question_bookmark_groups", 0);
                return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), new GroupLookupCallable(this, query, 0), continuation);
            default:
                TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap2 = androidx.room.RoomSQLiteQuery.queryPool;
                androidx.room.RoomSQLiteQuery query2 = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(questionId) FROM past_year_question_bookmarked", 0);
                return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), new BookmarkLookupQuery(this, query2, 0), continuation);
        }
    }

}
