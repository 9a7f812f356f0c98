package session

import app.question.Question
import java.util.Date

/**
 * One quiz attempt in progress, a row of PYQQuizSessionDatabase's `sessions` table (keyed by
 * quizId): where the user is, in which language, the time spent of the time allowed (ms) and the
 * state of each answered question, so that the quiz resumes where it was left.
 */
data class QuizAttempt(
    @JvmField val quizId: String,
    @JvmField val title: String,
    @JvmField val lastQuestionId: String,
    @JvmField val language: String,
    @JvmField val timeSpent: Long,
    @JvmField val maxTime: Long,
    @JvmField val state: Map<String, Question.UserState>,
    @JvmField val startedAt: Date,
    @JvmField val lastUpdatedAt: Date,
) {
    /** A new attempt at its first question, started now with nothing answered. */
    constructor(maxTime: Long, quizId: String, title: String, firstQuestionId: String) :
        this(quizId, title, firstQuestionId, "en", 0L, maxTime, emptyMap(), Date(), Date())

    /** The time the quiz allows, as the quiz screens name it. */
    val timeAllotted: Long get() = maxTime

    /** The question the user was last on, as the quiz screen names it. */
    val currentQuestionId: String get() = lastQuestionId

    /** The elapsed time (ms) at which the attempt is over: the time the quiz allows. */
    val finishAt: Long get() = maxTime

    /** The quiz id, as the quiz screens name it. */
    val id: String get() = quizId

    /** The time (ms) the quiz allows, as the submit dialog names it. */
    val duration: Long get() = maxTime

    /** The saved state of each answered question, keyed by question id. */
    val userStates: Map<String, Question.UserState> get() = state
}
