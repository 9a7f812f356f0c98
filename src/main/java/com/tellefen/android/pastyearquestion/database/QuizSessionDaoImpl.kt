package com.tellefen.android.pastyearquestion.database

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import api.ApiClient
import app.converters.TypeConverters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.QuizAttempt
import java.util.Date

/**
 * The quiz-attempt DAO of PYQQuizSessionDatabase_Impl over the `sessions` table its
 * createAllTables makes (keyed by quizId), with the first commit's statements: the work Room's
 * compiler would generate, none runs in this build. The first commit's QuizSessionDao_Impl goes
 * through TypedCallable/RoomTaskCallable, which are merged with Firebase internals and cannot compile.
 */
class QuizSessionDaoImpl(private val db: RoomDatabase) : PYQQuizSessionDatabase.QuizSessionDao {
    private val select = "SELECT * FROM sessions WHERE quizId = ? LIMIT 1"

    private fun read(c: Cursor): QuizAttempt {
        fun col(name: String) = c.getColumnIndexOrThrow(name)
        return QuizAttempt(
            c.getString(col("quizId")), c.getString(col("title")), c.getString(col("lastQuestionId")),
            c.getString(col("language")), c.getLong(col("timeSpent")), c.getLong(col("maxTime")),
            TypeConverters.parseObjectMap(c.getString(col("state"))),
            Date(c.getLong(col("startedAt"))), Date(c.getLong(col("lastUpdatedAt")))
        )
    }

    private fun find(quizId: String): QuizAttempt? =
        db.query(select, arrayOf(quizId)).use { if (it.moveToFirst()) read(it) else null }

    /** Stores the attempts, replacing a stored attempt of the same quiz. */
    override suspend fun insertSessions(vararg quizAttempts: QuizAttempt) = withContext(Dispatchers.IO) {
        db.runInTransaction {
            quizAttempts.forEach {
                db.openHelper.writableDatabase.execSQL(
                    "INSERT OR REPLACE INTO `sessions` (`quizId`,`title`,`lastQuestionId`,`language`,`timeSpent`,`maxTime`,`state`,`startedAt`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?)",
                    arrayOf(it.quizId, it.title, it.lastQuestionId, it.language, it.timeSpent, it.maxTime, ApiClient.gson.toJson(it.state), it.startedAt.time, it.lastUpdatedAt.time)
                )
            }
        }
    }

    /** Rewrites the stored attempts of these quizzes; an attempt not stored is skipped. */
    override suspend fun updateSessions(vararg quizAttempts: QuizAttempt) = withContext(Dispatchers.IO) {
        db.runInTransaction {
            quizAttempts.forEach {
                db.openHelper.writableDatabase.execSQL(
                    "UPDATE OR ABORT `sessions` SET `quizId` = ?,`title` = ?,`lastQuestionId` = ?,`language` = ?,`timeSpent` = ?,`maxTime` = ?,`state` = ?,`startedAt` = ?,`lastUpdatedAt` = ? WHERE `quizId` = ?",
                    arrayOf(it.quizId, it.title, it.lastQuestionId, it.language, it.timeSpent, it.maxTime, ApiClient.gson.toJson(it.state), it.startedAt.time, it.lastUpdatedAt.time, it.quizId)
                )
            }
        }
    }

    override suspend fun deleteSession(sessionId: String) = withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.execSQL("DELETE FROM `sessions` WHERE `quizId` = ?", arrayOf(sessionId))
    }

    override fun observeSession(sessionId: String): LiveData<QuizAttempt?> =
        db.invalidationTracker.createLiveData(arrayOf("sessions"), false) { find(sessionId) }

    override suspend fun getSession(quizId: String): QuizAttempt? = withContext(Dispatchers.IO) { find(quizId) }
}
