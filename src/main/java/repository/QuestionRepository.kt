package repository

import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup

/**
 * The question groups of the test or practice session in progress, kept in memory between the
 * screens that build, take and submit it (and SubmitLastTestWorker, which submits a test left
 * unfinished).
 */
object QuestionRepository {
    @Volatile
    var groups: List<PastYearQuestionGroup> = emptyList()
}
