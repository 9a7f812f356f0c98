/*
 * Holds one finished test as a Gson-mapped record: its title, question groups, marks and counts,
 * per-question user state, metadata, type and time. Several properties list alternate JSON keys,
 * so camelCase and snake_case payloads both fill the same field. The companion's create builds a
 * record from a list of groups and a session. It runs three helpers on the IO dispatcher, one
 * after another, to derive user state, performance and groups, then stamps the record with a new
 * id and the current time.
 */
package com.tellefen.android.pastyearquestion.database.entity

import app.question.Question
import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.pastyearquestion.models.GroupPerformanceCoroutine
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.models.TestGroupsCoroutine
import com.tellefen.android.pastyearquestion.models.TestUserStateCoroutine
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * userState is keyed by String, mapping each key to that question's Question.UserState as produced
 * by TestUserStateCoroutine in create.
 */
data class PastYearQuestionTest(
    @SerializedName("testId") val testId: String,
    @SerializedName(value = "title", alternate = ["test_name", "name"]) val title: String,
    @SerializedName(value = "sections", alternate = ["questionGroup", "questions_group"]) val questionsGroup: List<Group>,
    @SerializedName("performance") val performance: Performance,
    @SerializedName(value = "userState", alternate = ["user_state"]) val userState: Map<String, Question.UserState>,
    @SerializedName("metadata") val metaData: MetaData,
    @SerializedName(value = "type", alternate = ["test_type"]) val type: String,
    @SerializedName(value = "time", alternate = ["test_time"]) val time: Date
) {
    /**
     * country, examGroup and exam are non-null, so create substitutes an empty string when the
     * session lacks them; the other text fields stay nullable.
     */
    data class MetaData(
        @SerializedName(value = "id", alternate = ["metaId"]) val id: String?,
        @SerializedName("country") val country: String,
        @SerializedName(value = "examGroup", alternate = ["exam_group"]) val examGroup: String,
        @SerializedName("exam") val exam: String,
        @SerializedName("subject") val subject: String?,
        @SerializedName("chapter") val chapter: String?,
        @SerializedName("paperId") val paperId: String?,
        @SerializedName("paperTitle") val paperTitle: String?,
        @SerializedName("isStrict") val isStrict: Boolean,
    )

    /**
     * Every counter is a var defaulting to zero, so an instance can be built empty and filled in,
     * or adjusted with copy as create does for maxTime.
     */
    data class Performance(
        @SerializedName("correct") var correct: Int = 0,
        @SerializedName("wrong") var wrong: Int = 0,
        @SerializedName(value = "unAttempt", alternate = ["un_attempt"]) var unAttempt: Int = 0,
        @SerializedName("attempt") var attempt: Int = 0,
        @SerializedName(value = "positiveMarks", alternate = ["positive_marks"]) var positiveMarks: Double = 0.0,
        @SerializedName(value = "negativeMarks", alternate = ["negative_marks"]) var negativeMarks: Double = 0.0,
        @SerializedName(value = "maxPositiveMarks", alternate = ["max_positive_marks"]) var maxPositiveMarks: Double = 0.0,
        @SerializedName(value = "maxNegativeMarks", alternate = ["max_negative_marks"]) var maxNegativeMarks: Double = 0.0,
        @SerializedName(value = "maxTime", alternate = ["max_time"]) var maxTime: Long = 0L,
        @SerializedName(value = "timeTaken", alternate = ["time_taken"]) var timeTaken: Long = 0L,
        @SerializedName("accuracy") var accuracy: Double = 0.0,
        @SerializedName(value = "totalQuestions", alternate = ["total_questions"]) var totalQuestions: Int = 0
    ) {
        // Derived on each read, never stored: correct 7 of attempt 8 gives 87.5, which goes
        // through formatDouble and is parsed back to a Double.
        val accuracyPercent: Double
            get() {
                // With no attempts the ratio would be NaN or Infinity, so zero or negative attempt
                // counts report 0.0 instead.
                if (attempt <= 0) return 0.0
                // Calculate accuracy as percentage
                return ((correct.toDouble() / attempt) * 100.0).formatDouble().toDouble()
            }

        /** The marks the right answers earned, before the negative marks come off. */
        val marksObtained: Double get() = positiveMarks

        /** The most the test's questions can earn. */
        val totalMarks: Double get() = maxPositiveMarks
    }

    /**
     * questionIds accepts three JSON key spellings; both fields default so a group can be built
     * with no arguments.
     */
    data class Group(
        @SerializedName(value = "title", alternate = ["group_title"]) val title: String? = null,
        @SerializedName(
            value = "ids",
            alternate = ["questions_ids", "question_ids"]
        ) var questionIds: List<String> = emptyList(),
    )

    companion object {
        /**
         * Must be called from a coroutine; each call yields a distinct test because testId is a
         * fresh random UUID.
         */
        suspend fun create(ids: List<PastYearQuestionGroup>, session: PastYearQuestionSession): PastYearQuestionTest {
            val title = session.title
            val type = session.testType
            // Arguments are positional and must follow MetaData's declared order, ending with
            // isStrict.
            val metaData = MetaData(
                session.metaId,
                session.country ?: "",
                session.examGroup ?: "",
                session.exam ?: "",
                session.subject,
                session.chapter,
                session.paperId,
                session.paperTitle,
                session.isStrict
            )
            // The three helpers all read the same ids list and run sequentially, each inside its
            // own IO context switch.
            val userState = withContext(Dispatchers.IO) { TestUserStateCoroutine(ids).run() }
            // Only maxTime comes from the session; every other performance figure is whatever
            // GroupPerformanceCoroutine computed from the groups.
            var performance: Performance = withContext(Dispatchers.IO) { GroupPerformanceCoroutine(ids).run() }
                .copy(maxTime = session.maxTime)
            val groups = withContext(Dispatchers.IO) { TestGroupsCoroutine(ids).run() }
            // time is the device clock at creation, not when the session started.
            val test = PastYearQuestionTest(
                testId = UUID.randomUUID().toString(),
                title = title,
                questionsGroup = groups,
                performance = performance,
                userState = userState,
                metaData = metaData,
                type = type,
                time = Calendar.getInstance().time
            )
            return test
        }
    }

}
