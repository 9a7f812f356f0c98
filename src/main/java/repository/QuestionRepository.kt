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

    /** The session's groups, as the test screen reads them. */
    fun all(): List<PastYearQuestionGroup> = groups

    /** The groups of the test built last, as the personalised-test screen reads them. */
    val latestPastYearQuestions: List<PastYearQuestionGroup> get() = groups

    /** Makes [groups] the session's questions. */
    fun setQuestions(groups: List<PastYearQuestionGroup>) {
        this.groups = groups
    }
}
