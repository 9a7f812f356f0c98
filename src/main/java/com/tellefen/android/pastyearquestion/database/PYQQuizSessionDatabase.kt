/*
 * Stores quiz attempts in a Room table named sessions and looks them up by quizId. Callers get the
 * one database through getInstance, which builds it lazily from the context ApiClient supplies.
 * They then use the DAO to insert or replace, update, delete or observe an attempt. Every write is
 * a suspend function, so it must run from a coroutine.
 */
package com.tellefen.android.pastyearquestion.database

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Update
import androidx.lifecycle.LiveData
import api.ApiClient
import session.QuizAttempt

@Database(
    entities = [QuizAttempt::class],
    version = 1,
    exportSchema = true
)
abstract class PYQQuizSessionDatabase: RoomDatabase() {
    abstract fun quizSessionDao(): QuizSessionDao

    @Dao
    interface QuizSessionDao {
        /**
         * A stored attempt with the same primary key is overwritten instead of raising a conflict.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insertSessions(vararg quizAttempts: QuizAttempt)

        /**
         * Rows are matched by primary key, and attempts that were never stored are skipped rather
         * than inserted.
         */
        @Update
        suspend fun updateSessions(vararg quizAttempts: QuizAttempt)

        @Query("DELETE FROM sessions WHERE quizId = :sessionId")
        suspend fun deleteSession(sessionId: String)

        /**
         * Emits again whenever the sessions table changes, and emits null while no row has this
         * quizId.
         */
        @Query("SELECT * FROM sessions WHERE quizId = :sessionId")
        fun observeSession(sessionId: String): LiveData<QuizAttempt?>

        /** The stored attempt of a quiz, or null when it was never started here. */
        suspend fun getSession(quizId: String): QuizAttempt?

    }

    companion object {
        /**
         * Volatile lets other threads see an instance written by one thread, even when they read
         * it outside the lock.
         */
        @Volatile
        private var instance: PYQQuizSessionDatabase? = null

        // Builds the database once and reuses it afterwards
        fun getInstance(): PYQQuizSessionDatabase {
            return instance ?: synchronized(this) {
                // Checked again under the lock, so two threads that both saw null do not build two
                // databases.
                instance ?: Room.databaseBuilder(
                    ApiClient.getContext(),
                    PYQQuizSessionDatabase::class.java,
                    "pyq_quiz_session_db"
                ).build().also { instance = it }
            }
        }
    }
}
