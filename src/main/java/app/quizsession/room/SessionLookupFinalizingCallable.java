package app.quizsession.room;

import android.database.Cursor;

import androidx.room.s_2;

import app.converters.TypeConverters;
import com.tellefen.android.pastyearquestion.database.QuizSessionDao_Impl;
import session.QuizAttempt;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Same single-row read as SessionLookupCallable, but call() only closes the cursor, and e() on the
 * statement is left to finalize().
 */
public final class SessionLookupFinalizingCallable implements Callable {
   public final s_2 statement;
   public final QuizSessionDao_Impl quizDao;

   public SessionLookupFinalizingCallable(QuizSessionDao_Impl quizDao, s_2 statement) {
      this.quizDao = quizDao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
            Long lastUpdatedMillis = null;
            QuizAttempt attempt = null;
      // The statement is released in finalize().
      Cursor cursor = m1.b_2.b(this.quizDao.database, this.statement, false);

      try {
         int quizIdIndex = m1.a_2.b(cursor, "quizId");
         int titleIndex = m1.a_2.b(cursor, "title");
         int lastQuestionIdIndex = m1.a_2.b(cursor, "lastQuestionId");
         int languageIndex = m1.a_2.b(cursor, "language");
         int timeSpentIndex = m1.a_2.b(cursor, "timeSpent");
         int maxTimeIndex = m1.a_2.b(cursor, "maxTime");
         int stateIndex = m1.a_2.b(cursor, "state");
         int startedAtIndex = m1.a_2.b(cursor, "startedAt");
         int lastUpdatedAtIndex = m1.a_2.b(cursor, "lastUpdatedAt");
         // Only the first row is used. No rows gives null.
         if (cursor.moveToFirst()) {
            String quizId = cursor.getString(quizIdIndex);
            String title = cursor.getString(titleIndex);
            String lastQuestionId = cursor.getString(lastQuestionIdIndex);
            String language = cursor.getString(languageIndex);
            long timeSpent = cursor.getLong(timeSpentIndex);
            long maxTime = cursor.getLong(maxTimeIndex);
            Map state = TypeConverters.parseObjectMap(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));

            Date startedAt = TypeConverters.toDate(cursor.isNull(startedAtIndex) ? null : Long.valueOf(cursor.getLong(startedAtIndex)));

            if (startedAt == null) {
               // Both dates are required. A null from toDate throws IllegalStateException, and the
               // finally still closes the cursor.
               throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }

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
         // The statement is not touched here, so each call() on one instance passes the same
         // statement to m1.b_2.b.
         cursor.close();
      }

      return attempt;
   }

   @Override
   public final void finalize() {
      this.statement.e();
   }
}
