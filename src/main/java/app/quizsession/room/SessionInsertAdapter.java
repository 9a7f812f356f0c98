/*
 * Room insert adapter that writes a QuizAttempt into nine columns of sessions. It turns the state
 * map into JSON and both dates into epoch milliseconds, and binds SQL NULL for any of these that
 * are absent.
 */
package app.quizsession.room;


import api.ApiClient;
import app.converters.TypeConverters;
import app.question.Question;
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.QuizSessionDao_Impl;
import androidx.sqlite.db.SupportSQLiteStatement;
import session.QuizAttempt;

import java.util.Map;

public final class SessionInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public final QuizSessionDao_Impl quizDao;

   public SessionInsertAdapter(QuizSessionDao_Impl quizDao, PYQQuizSessionDatabase_Impl database) {
      super(database);
      this.quizDao = quizDao;
   }

   @Override
   public final String createQuery() {
      // OR REPLACE means a row that conflicts on a key constraint is replaced instead of making
      // the insert fail.
      return "INSERT OR REPLACE INTO `sessions` (`quizId`,`title`,`lastQuestionId`,`language`,`timeSpent`,`maxTime`,`state`,`startedAt`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
      QuizAttempt attempt = (QuizAttempt)entity;
      // Placeholders 1 to 9 follow the column order listed in createQuery, so both must change
      // together.
      statement.bindString(1, attempt.quizId);
      statement.bindString(2, attempt.title);
      statement.bindString(3, attempt.lastQuestionId);
      statement.bindString(4, attempt.language);
      statement.bindLong(5, attempt.timeSpent);
      statement.bindLong(6, attempt.maxTime);
      TypeConverters converters = this.quizDao.converters;
      Map<String, Question.UserState> state = attempt.state;
      String stateJson;
      // A null state map becomes SQL NULL instead of JSON text.
      if (state != null) {
         stateJson = ApiClient.json.toJson(state);
      } else {
         stateJson = null;
      }

      if (stateJson == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, stateJson);
      }

      // A null date is stored as NULL, which SessionLookupCallable and
      // SessionLookupFinalizingCallable reject with IllegalStateException when the row is read
      // back.
      Long startedAtMillis = TypeConverters.dateToMillis(attempt.startedAt);
      if (startedAtMillis == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, startedAtMillis);
      }

      Long lastUpdatedAtMillis = TypeConverters.dateToMillis(attempt.lastUpdatedAt);
      if (lastUpdatedAtMillis == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, lastUpdatedAtMillis);
      }

   }
}
