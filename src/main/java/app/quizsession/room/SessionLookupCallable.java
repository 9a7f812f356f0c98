/*
 * Reads the first row of a sessions query back into a QuizAttempt, reversing the binding in
 * SessionInsertAdapter: the state JSON is parsed to a map and the two millisecond columns become
 * Dates. It returns null when no row matches and throws when a date column is NULL. The query is
 * released once the read ends, so one instance serves one run.
 */
package app.quizsession.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.converters.TypeConverters;
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.QuizSessionDao_Impl;
import session.QuizAttempt;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

public final class SessionLookupCallable implements Callable {
   public final RoomSQLiteQuery statement;
   public final QuizSessionDao_Impl quizDao;

   public SessionLookupCallable(QuizSessionDao_Impl quizDao, RoomSQLiteQuery statement) {
      this.quizDao = quizDao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
        QuizAttempt attempt = null;
        Long lastUpdatedMillis = null;
        PYQQuizSessionDatabase_Impl database = this.quizDao.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

         try {
            // Each lookup throws if the result lacks that column, so the SELECT must return all
            // nine names.
            int quizIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "quizId");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int lastQuestionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastQuestionId");
            int languageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "language");
            int timeSpentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeSpent");
            int maxTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxTime");
            int stateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int startedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startedAt");
            int lastUpdatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAt");
            // Only the first row is read; further rows are ignored, and an empty result leaves
            // attempt null.
            if (cursor.moveToFirst()) {
               String quizId = cursor.getString(quizIdIndex);
               String title = cursor.getString(titleIndex);
               String lastQuestionId = cursor.getString(lastQuestionIdIndex);
               String language = cursor.getString(languageIndex);
               long timeSpent = cursor.getLong(timeSpentIndex);
               long maxTime = cursor.getLong(maxTimeIndex);
               // A NULL state column hands null to parseObjectMap instead of reading the string.
               Map state = TypeConverters.parseObjectMap(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));

               Date startedAt = TypeConverters.toDate(cursor.isNull(startedAtIndex) ? null : Long.valueOf(cursor.getLong(startedAtIndex)));

               if (startedAt == null) {
                  // startedAt has no fallback: a stored NULL ends the whole read with this
                  // exception.
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }

               // lastUpdatedMillis stays null on a NULL column and is passed to toDate as it is.
               if (!cursor.isNull(lastUpdatedAtIndex)) {
                  lastUpdatedMillis = cursor.getLong(lastUpdatedAtIndex);
               }

               Date lastUpdatedAt = TypeConverters.toDate(lastUpdatedMillis);
               if (lastUpdatedAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }

               QuizAttempt found = new QuizAttempt(quizId, title, lastQuestionId, language, timeSpent, maxTime, state, startedAt, lastUpdatedAt);
               attempt = found;
            }
         } finally {
            // The cursor is closed and the query released even when parsing throws; a later call
            // would run an already released query.
            cursor.close();
            query.release();
         }

        return attempt;
    }
}
