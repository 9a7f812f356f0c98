package app.quizsession.room;

import androidx.room.h_2;
import androidx.room.o_2;

import o1.f_2;
import session.QuizAttempt;
import subscription.TopicSubscriptionEntity;

/**
 * c() and e() switch on the same kind, so the SQL and the bound entity type stay paired. Each
 * query has one placeholder, bound at index 1.
 */
public final class DeleteQueryAdapter extends h_2 {
   // 0 deletes quiz sessions, any other value deletes topic subscriptions.
   public final int kind;

   public DeleteQueryAdapter(o_2 database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String c() {
      switch(kind) {
         case 0:
            return "DELETE FROM `sessions` WHERE `quizId` = ?";
         default:
            return "DELETE FROM `topic_subscriptions` WHERE `topic` = ?";
      }
   }

   @Override
   public final void e(f_2 statement, Object entity) {
      switch (this.kind) {
         case 0:
            // Kind 0 needs QuizAttempt entities and other kinds need TopicSubscriptionEntity. A
            // mismatch throws ClassCastException.
            statement.x(1, ((QuizAttempt)entity).quizId);
            return;
         default:
            statement.x(1, ((TopicSubscriptionEntity)entity).topic);
            return;
      }
   }
}
