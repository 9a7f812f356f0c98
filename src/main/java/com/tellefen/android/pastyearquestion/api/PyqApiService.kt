package com.tellefen.android.pastyearquestion.api

import app.request.QuizAttemptStatusRequest
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import config.ExamConfig
import java.util.Date

/**
 * The quiz lists of the chosen exam (`GET quiz/{type}/{status}`) and the user's attempt status of
 * quizzes (`POST user/quiz/attempt_status`). The app's id, platform and version are passed by the
 * callers and identify the client; the exam comes from [ExamConfig].
 */
object PyqApiService {
    /** The quizzes of [type] that are still to come. */
    suspend fun getUpcomingQuizzes(appId: String, platform: String, version: String, type: String): List<UpcomingQuiz> =
        PastQuestionService.QuestionFetcher.upcomingQuizzes(type, ExamConfig.getCountry(), ExamConfig.examGroup, ExamConfig.exam)
            ?: emptyList()

    /** The quizzes of [type] that are live now and can be attempted. */
    suspend fun getAttemptedQuizzes(appId: String, platform: String, version: String, type: String): List<UpcomingQuiz> =
        PastQuestionService.QuestionFetcher.liveQuizzes(type, ExamConfig.getCountry(), ExamConfig.examGroup, ExamConfig.exam)

    /** When the user attempted each of the quizzes [ids], keyed by quiz id. */
    suspend fun getQuizStatuses(ids: List<String>): Map<String, Date>? = try {
        PastQuestionService.instance.api.postAttemptStatus(QuizAttemptStatusRequest(ids)).data
    } catch (e: Exception) {
        throw (e as? ServiceException ?: ServiceException.createUnknownError().apply { setCause(e) })
    }
}
