/*
 * Room adapter that deletes rows by a single string key; createQuery picks the DELETE text from
 * kind, and bind fills its one placeholder from the matching entity, so the entity type passed in
 * must agree with kind.
 */
package app.quizsession.room;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import session.QuizAttempt;
import entities.TopicSubscriptionEntity;

public final class DeleteQueryAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   // 0 deletes quiz sessions, any other value deletes topic subscriptions.
   public final int kind;

   public DeleteQueryAdapter(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch(kind) {
         case 0:
            return "DELETE FROM `sessions` WHERE `quizId` = ?";
         default:
            return "DELETE FROM `topic_subscriptions` WHERE `topic` = ?";
      }
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
      switch (this.kind) {
         case 0:
            // Index 1 is the only placeholder in both queries; an entity of the wrong type fails
            // here with ClassCastException.
            statement.bindString(1, ((QuizAttempt)entity).quizId);
            return;
         default:
            statement.bindString(1, ((TopicSubscriptionEntity)entity).getTopic());
            return;
      }
   }
}
