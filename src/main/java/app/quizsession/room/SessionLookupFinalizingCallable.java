/*
 * Maps the first row of a sessions query to a QuizAttempt in the same way as
 * SessionLookupCallable, but each call closes only the cursor and keeps the query. Because of
 * this, call() can run more than once before the object is collected. It yields null on an empty
 * result and throws IllegalStateException when startedAt or lastUpdatedAt comes back null.
 */
package app.quizsession.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.converters.TypeConverters;
import com.tellefen.android.pastyearquestion.database.QuizSessionDao_Impl;
import session.QuizAttempt;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

public final class SessionLookupFinalizingCallable implements Callable {
   public final RoomSQLiteQuery statement;
   public final QuizSessionDao_Impl quizDao;

   public SessionLookupFinalizingCallable(QuizSessionDao_Impl quizDao, RoomSQLiteQuery statement) {
      this.quizDao = quizDao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
            Long lastUpdatedMillis = null;
            QuizAttempt attempt = null;
      // The statement is released in finalize().
      Cursor cursor = androidx.room.util.DBUtil.query(this.quizDao.database, this.statement, false);

      try {
         // Column indexes are resolved by name on every call; a missing column throws before any
         // row is read.
         int quizIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "quizId");
         int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int lastQuestionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastQuestionId");
         int languageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "language");
         int timeSpentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeSpent");
         int maxTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxTime");
         int stateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state");
         int startedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startedAt");
         int lastUpdatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAt");
         // Rows past the first are skipped; with no row, attempt stays null.
         if (cursor.moveToFirst()) {
            String quizId = cursor.getString(quizIdIndex);
            String title = cursor.getString(titleIndex);
            String lastQuestionId = cursor.getString(lastQuestionIdIndex);
            String language = cursor.getString(languageIndex);
            long timeSpent = cursor.getLong(timeSpentIndex);
            long maxTime = cursor.getLong(maxTimeIndex);
            Map state = TypeConverters.parseObjectMap(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));

            // A NULL startedAt column gives toDate a null Long; a null Date ends the read here.
            Date startedAt = TypeConverters.toDate(cursor.isNull(startedAtIndex) ? null : Long.valueOf(cursor.getLong(startedAtIndex)));

            if (startedAt == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }

            // lastUpdatedMillis keeps null when the column is NULL and reaches toDate as it is.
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
         // Only the cursor is closed here, so an exception while mapping still frees the cursor
         // but leaves the statement held.
         cursor.close();
      }

      return attempt;
   }

   @Override
   public final void finalize() {
      // Release runs only when the collector finalizes this object, so the query stays held until
      // then.
      this.statement.release();
   }
}
