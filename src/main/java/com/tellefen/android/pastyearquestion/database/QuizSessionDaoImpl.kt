package com.tellefen.android.pastyearquestion.database

import androidx.lifecycle.LiveData
import api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.QuizAttempt

/**
 * The quiz-attempt DAO of PYQQuizSessionDatabase_Impl over its `sessions` table (keyed by quizId):
 * [QuizSessionDao_Impl] for all but [updateSessions]. There QuizSessionDao_Impl
 * runs its delete adapter (RoomTaskCallable kind 0: `DELETE FROM sessions WHERE quizId = ?`), while
 * the interface declares an update and its callers (SubmitQuizCoroutine, a resumed attempt) keep
 * the attempt; the update is written here as Room's compiler would generate it.
 */
class QuizSessionDaoImpl(private val db: PYQQuizSessionDatabase_Impl) : PYQQuizSessionDatabase.QuizSessionDao {
    /*
     * Called through the interface, not by delegation: a delegated Unit-returning suspend member
     * hands on to the Java class without waiting for it.
     */
    private val sessions: PYQQuizSessionDatabase.QuizSessionDao = QuizSessionDao_Impl(db)

    override suspend fun insertSessions(vararg quizAttempts: QuizAttempt) = sessions.insertSessions(*quizAttempts)

    override suspend fun deleteSession(sessionId: String) = sessions.deleteSession(sessionId)

    override fun observeSession(sessionId: String): LiveData<QuizAttempt?> = sessions.observeSession(sessionId)

    override suspend fun getSession(quizId: String): QuizAttempt? = sessions.getSession(quizId)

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
}
