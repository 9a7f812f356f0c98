/*
 * Holds one question as Gson reads it from JSON: per-language text in questions, grading values in
 * marks and negMarks, and the learner's progress in userState. The derived properties recompute on
 * every read. effectiveMarks and effectiveNegMarks prefer userState values over the base ones, and
 * the is* flags test type or userState.state. getQuestion uses resolveLanguage to pick a language
 * entry, and SingleLanguageQuestion turns its answer string into a readable sentence. checkAnswer
 * is open and suspend, and subclasses may override it; this base version reports a wrong answer
 * with no marks.
 */
package app.question

import com.tellefen.android.core.models.QuestionDifficulty
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.models.QuestionType
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class Question {
    /**
     * Both questionId and question_id are accepted on read, and questionId is written. Gson sets
     * fields by reflection, so these vals still take the JSON values and keep their defaults only
     * when a key is absent.
     */
    @SerializedName(value = "questionId", alternate = ["question_id"])
    val questionId: String = ""

    @SerializedName("country")
    private val country: String = ""

    @SerializedName("examGroup")
    val examGroup: String = ""

    @SerializedName("subject")
    val subject: String = ""

    @SerializedName("chapter")
    val chapter: String = ""

    @SerializedName("chapterGroup")
    private var chapterGroup: String? = null

    @SerializedName("type")
    val type: QuestionType = QuestionType.MCQ

    @SerializedName("topic")
    var topic: String? = null

    /**
     * marks, negMarks, timeAllotted, isBonus and questions have private setters, so outside code
     * can only read them; Gson assigns them by reflection.
     */
    @SerializedName("marks")
    var marks: Double = 0.0
        private set

    @SerializedName("negMarks")
    var negMarks: Double = 0.0
        private set

    @SerializedName("timeAllotted")
    var timeAllotted: Long = 0
        private set

    @SerializedName("difficulty")
    private var difficulty: QuestionDifficulty? = null

    @SerializedName("isBonus")
    var isBonus: Boolean = false
        private set

    @SerializedName(value = "notes", alternate = ["note"])
    var notes: LastUpdate? = null

    @SerializedName("user_stats")
    var userStats: UserStats? = null

    @SerializedName("question")
    var questions: Map<String, SingleLanguageQuestion> = emptyMap()
        private set

    @SerializedName("userState")
    var userState: UserState = UserState()

    /**
     * Returns CheckAnswerResult(), which means not right, zero marks, zero negative marks and null
     * stats.
     */
    open suspend fun checkAnswer(): CheckAnswerResult {
        return CheckAnswerResult()
    }

    /**
     * Reads questions on each access, so it follows any reassignment of the map.
     */
    val languages: Set<String>
        get() = questions.keys

    /**
     * With marks 4.0, a userState.marks of 0.0 yields 4.0 and a value of 2.0 yields 2.0. Any value
     * at or below zero falls back to the base marks.
     */
    val effectiveMarks: Double
        // Effective marks: use userState marks if set, otherwise base marks
        get() = if (userState.marks <= 0.0) marks else userState.marks

    /**
     * Same rule as effectiveMarks: negMarks 1.0 with userState.negativeMarks 0.0 yields 1.0, and
     * 0.25 yields 0.25.
     */
    val effectiveNegMarks: Double
        get() = if (userState.negativeMarks <= 0.0) negMarks else userState.negativeMarks

    // Returns the best-matching language key from the question map
    fun resolveLanguage(lang: String): String {
        if (questions.containsKey(lang)) return lang
        // fallback to "en" then first key
        if (questions.containsKey("en")) return "en"
        // Reached only when neither the requested key nor "en" exists; on an empty map first()
        // throws NoSuchElementException, so callers need at least one language.
        return questions.keys.first()
    }

    fun getQuestion(lang: String): SingleLanguageQuestion {
        // resolveLanguage returns only keys present in the map, so getValue cannot miss once the
        // map is non-empty.
        return questions.getValue(resolveLanguage(lang))
    }

    val isAnswered: Boolean
        get() = userState.state == QuestionState.ANSWERED

    /**
     * True for MCQ, MCQM, T_F and INTEGER; SUBJECTIVE and FILL_BLANKS give false.
     */
    val isObjective: Boolean
        get() = isChoiceBased || this.isInteger

    /**
     * ATTEMPTED_MARKED counts as both attempted and marked, while MARKED alone is not attempted.
     */
    val isAttempted: Boolean
        get() = userState.state == QuestionState.ANSWERED ||
                userState.state == QuestionState.ATTEMPTED ||
                userState.state == QuestionState.ATTEMPTED_MARKED

    val isMarked: Boolean
        get() = userState.state == QuestionState.MARKED ||
                userState.state == QuestionState.ATTEMPTED_MARKED

    val isInteger: Boolean
        get() = type == QuestionType.INTEGER

    val isChoiceBased: Boolean
        get() = type == QuestionType.MCQM || type == QuestionType.MCQ || type == QuestionType.T_F

    /**
     * Result of checkAnswer; all defaults describe an unanswered, unscored check.
     */
    data class CheckAnswerResult(
        @SerializedName("isRight")
        val isRight: Boolean = false,

        @SerializedName("marks")
        val marks: Double = 0.0,

        @SerializedName("negativeMarks")
        val negativeMarks: Double = 0.0,

        @SerializedName("user_stats")
        val userStats: UserStats? = null
    )

    data class QuestionOption(
        @SerializedName("identifier")
        val identifier: String,

        @SerializedName("content")
        var content: String
    )

    /**
     * One language version of a question, stored under its language key in questions.
     * correctOptions accepts either spelling and defaults to an empty list.
     */
    data class SingleLanguageQuestion(
        @SerializedName("direction")
        var direction: String? = null,

        @SerializedName("comprehension")
        var comprehension: String? = null,

        @SerializedName("content")
        var content: String? = null,

        @SerializedName("options")
        val options: List<QuestionOption>? = null,

        @SerializedName(value = "correctOptions", alternate = ["correct_options"])
        val correctOptions: List<String> = emptyList(),

        @SerializedName("explanation")
        var explanation: String? = null,

        @SerializedName("answer")
        var answer: String? = null
    ) {
        /**
         * answer must be non-null or the !! throws. Whitespace is stripped and the text uppercased
         * first, so "2 to 5 or 7" becomes "2TO5OR7" and the keywords match in any case.
         */
        val correctAnswerText: String
            get() {
                val replacedString = answer!!.replace("\\s".toRegex(), "")
                    .uppercase(Locale.ROOT)
                var text = StringBuilder()
                if (replacedString.contains("OR")) {
                    val options = replacedString.split("OR")
                        .toTypedArray()
                    text.append("Correct answer is ")
                    var i = 0
                    while (i < options.size) {
                        val opt = options[i]
                        // "between " is added once, before the first range part, so "2TO5OR7"
                        // gives "Correct answer is between 2 to 5 or 7".
                        if (opt.contains("TO") && !text.toString().contains("between")) {
                            text.append("between ")
                        }

                        if (opt.contains("TO")) {
                            // Splitting a string that contains TO always yields at least two
                            // pieces, so minMax[1] exists; any pieces after the second are
                            // dropped.
                            val minMax = opt.split("TO")
                                .toTypedArray()
                            text.append(minMax[0]).append(" to ").append(minMax[1])
                        } else {
                            text.append(opt)
                        }

                        // Adds the separator between parts but not after the last one.
                        if (i != options.size - 1) {
                            text.append(" or ")
                        }
                        i++
                    }
                } else if (replacedString.contains("TO")) {
                    // A single range: "1.5TO2.5" gives "Correct answer is between 1.5 to 2.5".
                    val options = replacedString.split("TO")
                        .toTypedArray()
                    text = StringBuilder(
                        "Correct answer is between " + options[0] + " to " + options[1]
                    )
                } else {
                    // With neither keyword the cleaned answer is shown as it is, so "42" gives
                    // "Correct answer is 42".
                    text = StringBuilder("Correct answer is $replacedString")
                }

                return text.toString()
            }
    }

    /**
     * Uses the same short keys and long alternates as UserState, without position. Most fields are
     * val, and lastAttempted defaults to the moment the object is built.
     */
    data class UserPracticeState(
        @SerializedName(value = "ir", alternate = ["isRight"])
        val isRight: Boolean = false,

        @SerializedName(value = "ts", alternate = ["timeSpent"])
        val timeSpent: Long = 0,

        @SerializedName(value = "st", alternate = ["state"])
        val state: QuestionState = QuestionState.NOT_SEEN,

        @SerializedName(value = "ip", alternate = ["input"])
        var input: String? = "",

        @SerializedName(value = "si", alternate = ["selectedIndex"])
        val selectedIndex: MutableList<Int?> = ArrayList<Int?>(),

        @SerializedName(value = "ma", alternate = ["marksAllotted"])
        val marks: Double = 0.0,

        @SerializedName(value = "nma", alternate = ["negMarksAllotted"])
        val negativeMarks: Double = 0.0,

        @SerializedName(value = "la", alternate = ["lastAttempted"])
        var lastAttempted: Date = Calendar.getInstance().getTime()
    )

    /**
     * Mutable progress for one question. Gson reads the short keys (ir, ts, st, ip, si, ma, nma)
     * or their long alternates and writes the short ones. The zero mark defaults make
     * effectiveMarks and effectiveNegMarks fall back to the question's own values.
     */
    data class UserState(
        @SerializedName("position")
        var position: Int = 0,

        @SerializedName(value = "ir", alternate = ["isRight"])
        var isRight: Boolean = false,

        @SerializedName(value = "ts", alternate = ["timeSpent"])
        var timeSpent: Long = 0,

        @SerializedName(value = "st", alternate = ["state"])
        var state: QuestionState = QuestionState.NOT_SEEN,

        @SerializedName(value = "ip", alternate = ["input"])
        var input: String? = "",

        @SerializedName(value = "si", alternate = ["selectedIndex"])
        var selectedIndex: MutableList<Int?> = ArrayList<Int?>(),

        @SerializedName(value = "ma", alternate = ["marksAllotted"])
        var marks: Double = 0.0,

        @SerializedName(value = "nma", alternate = ["negMarksAllotted"])
        var negativeMarks: Double = 0.0
    )
    {
        companion object {
            /** The same state at [position] (the page builder numbers the question from it). */
            fun withPosition(state: UserState, position: Int): UserState = state.copy(position = position)
        }
    }

    /**
     * Stats that can come with a question or a CheckAnswerResult; options maps string keys to Long
     * values.
     */
    data class UserStats(
        @SerializedName("timeSpent")
        val timeSpent: Long = 0,

        @SerializedName("correct")
        val correct: Long = 0,

        @SerializedName("wrong")
        val wrong: Long = 0,

        @SerializedName("options")
        val options: Map<String, Long> = emptyMap()
    )
}
