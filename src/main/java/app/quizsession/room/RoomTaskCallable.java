/*
 * Callable whose call() switches on a fixed kind to run one task against target with argument,
 * both held as Object and cast per case. Kinds 0, 2 and the default case each run an adapter's
 * handleMultiple on an array inside a Room transaction. Kind 3 runs a shared update statement,
 * kind 1 returns a count, and kinds 4 to 7 build or fetch values from target.
 */
package app.quizsession.room;

import app.dispatch2.DatabaseHolder;
import app.pastyear.bookmark.BookmarkDao;
import app.pastyear.bookmark.GroupUpdateAdapter;

import F1.d_2;

import G3.m_2;

import android.database.Cursor;
import android.os.Bundle;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.tellefen.android.core.services.notification.database.NotificationDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.QuizSessionDao_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.X4_2;
import com.google.android.gms.internal.measurement.l_2;

import e4.E2_2;
import e4.G2_2;
import e4.I0_2;
import e4.X0_2;
import e4.n_2;
import e4.y0_2;

import session.QuizAttempt;
import entities.TopicSubscriptionEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Runs one of several database or analytics tasks, chosen by kind.
public final class RoomTaskCallable implements Callable {
   public final int kind;
   /**
    * Receiver for the task, such as a DAO, a holder or a service; kind fixes its expected type.
    */
   public Object target;
   /**
    * Per-kind input, such as an entity array, a query, a bind string or an app info object; the
    * cast in call() fails if it does not match kind.
    */
   public Object argument;

   /**
    * Kind 4 without target or argument; both stay null unless assigned, and call() passes them on
    * as they are.
    */
   public RoomTaskCallable() {
      this.kind = 4;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            QuizSessionDao_Impl quizDao = (QuizSessionDao_Impl) this.target;
            RoomDatabase database = quizDao.database;
            database.beginTransaction();
            try {
               quizDao.updateAdapter.handleMultiple((QuizAttempt[]) this.argument);
               // Marking success before endTransaction commits the batch; if handleMultiple
               // throws, this is skipped and endTransaction rolls the batch back.
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
         case 1: {
            // The query is released in finalize().
            Cursor cursor = androidx.room.util.DBUtil.query(((BookmarkDao) this.target).database, (RoomSQLiteQuery) this.argument, false);
            try {
               // Reads column 0 of the first row as the count; an empty result gives 0.
               return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
            } finally {
               cursor.close();
            }
         }
         case 2: {
            BookmarkDao bookmarkDao = (BookmarkDao) this.target;
            RoomDatabase database = bookmarkDao.database;
            database.beginTransaction();
            try {
               ((GroupUpdateAdapter) bookmarkDao.updateAdapter).handleMultiple((PastYearQuestionBookmarkGroup[]) this.argument);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
         case 3: {
            BookmarkDao bookmarkDao = (BookmarkDao) this.target;
            SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement) bookmarkDao.updateAdapter;
            RoomDatabase database = bookmarkDao.database;
            androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
            // The argument is bound to placeholder 1 before the transaction opens; the outer
            // finally returns the statement to sharedStatement even if the update throws.
            statement.bindString(1, (String) this.argument);
            Unit result;
            try {
               database.beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  database.endTransaction();
               }
            } finally {
               sharedStatement.release(statement);
            }
            return result;
         }
         case 4: {
            y0_2 listener = (y0_2) this.argument;
            String name = (String) this.target;
            d_2 valueGetter = new d_2(name, listener);
            l_2 function = new I3_2("internal.remoteConfig");
            // Registers a getValue entry on the function named internal.remoteConfig, backed by a
            // d_2 built from the name in target and the listener in argument.
            function.b.put("getValue", new X4_2(valueGetter));
            return function;
         }
         case 5: {
            E2_2 service = ((I0_2) this.target).a;
            // j0 runs on the service before the store is read, and E2_2.w receives the store
            // before Z0 is asked for the argument string.
            service.j0();
            e4.o_2 store = service.c;
            E2_2.w(store);
            return store.Z0((String) this.argument);
         }
         case 6: {
            I0_2 owner = (I0_2) this.target;
            owner.a.j0();
            Bundle bundle = owner.a.e(((G2_2) this.argument).a);
            return new n_2(bundle);
         }
         case 7: {
            G2_2 appInfo = (G2_2) this.argument;
            String appId = appInfo.a;
            m_2.h(appId);
            E2_2 service = (E2_2) this.target;
            X0_2 consent = service.N(appId);
            X0_2.a_2 storage = X0_2.a_2.ANALYTICS_STORAGE;
            String instanceId;
            // An instance id is returned only when both the consent from N(appId) and the one
            // built from 100 and appInfo.N allow analytics storage; otherwise a message is logged
            // and null is returned.
            if (consent.i(storage) && X0_2.c(100, appInfo.N).i(storage)) {
               instanceId = service.h(appInfo).g();
            } else {
               service.j().I.c("Analytics storage consent denied. Returning null app instance id");
               instanceId = null;
            }
            return instanceId;
         }
         default: {
            DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
            RoomDatabase database = (NotificationDatabase_Impl) databaseHolder.database;
            database.beginTransaction();
            try {
               ((DeleteQueryAdapter) databaseHolder.adapter).handleMultiple((TopicSubscriptionEntity[]) this.argument);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }
   }

   @Override
   public void finalize() throws Throwable {
        switch (this.kind) {
            // Only kind 1 releases its query here, and it skips super.finalize(). Other kinds
            // only call super.finalize().
            case 1:
                ((RoomSQLiteQuery)this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
   }

   /**
    * Main constructor; kind is fixed here, while target and argument remain assignable.
    */
   public RoomTaskCallable(Object target, int kind, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }
}
