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

    /** The session's groups, as the personalize screen's preparation reads them. */
    fun getAll(): List<PastYearQuestionGroup> = all()

    /** Makes [sections] the session's questions, as the personalize screen's start names it. */
    fun setSections(sections: List<PastYearQuestionGroup>) = setQuestions(sections)

    /** Makes [groups] the session's questions. */
    fun setQuestions(groups: List<PastYearQuestionGroup>) {
        this.groups = groups
    }
}

/** [QuestionRepository] as the personalize screen's preparation names it. */
typealias QuestionsRepository = QuestionRepository

/** The saved session's Gson type ([store.SessionTypeToken]) as the personalize screen names it. */
typealias SessionTypeToken = store.SessionTypeToken
