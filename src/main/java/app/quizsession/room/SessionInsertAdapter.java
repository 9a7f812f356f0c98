package app.quizsession.room;

import androidx.room.h_2;

import api.ApiClient;
import app.converters.TypeConverters;
import app.question.Question;
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.QuizSessionDao_Impl;
import o1.f_2;
import session.QuizAttempt;

import java.util.Map;

public final class SessionInsertAdapter extends h_2 {
   public final QuizSessionDao_Impl quizDao;

   public SessionInsertAdapter(QuizSessionDao_Impl quizDao, PYQQuizSessionDatabase_Impl database) {
      super(database);
      this.quizDao = quizDao;
   }

   @Override
   public final String c() {
      // OR REPLACE makes a row that conflicts on a unique or primary key get replaced instead of
      // failing the insert.
      return "INSERT OR REPLACE INTO `sessions` (`quizId`,`title`,`lastQuestionId`,`language`,`timeSpent`,`maxTime`,`state`,`startedAt`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void e(f_2 statement, Object entity) {
      QuizAttempt attempt = (QuizAttempt)entity;
      // Indexes 1 to 9 follow the column order in c(). Changing one side without the other shifts
      // values into the wrong columns.
      statement.x(1, attempt.quizId);
      statement.x(2, attempt.title);
      statement.x(3, attempt.lastQuestionId);
      statement.x(4, attempt.language);
      statement.L(attempt.timeSpent, 5);
      statement.L(attempt.maxTime, 6);
      TypeConverters converters = this.quizDao.converters;
      Map<String, Question.UserState> state = attempt.state;
      String stateJson;
      // A null state map skips ApiClient.json.h, so index 7 goes through r0.
      if (state != null) {
         stateJson = ApiClient.json.h(state);
      } else {
         stateJson = null;
      }

      if (stateJson == null) {
         statement.r0(7);
      } else {
         statement.x(7, stateJson);
      }

      // A null millis value goes through r0 instead of L, here and at index 9.
      Long startedAtMillis = TypeConverters.dateToMillis(attempt.startedAt);
      if (startedAtMillis == null) {
         statement.r0(8);
      } else {
         statement.L(startedAtMillis, 8);
      }

      Long lastUpdatedAtMillis = TypeConverters.dateToMillis(attempt.lastUpdatedAt);
      if (lastUpdatedAtMillis == null) {
         statement.r0(9);
      } else {
         statement.L(lastUpdatedAtMillis, 9);
      }

   }
}
