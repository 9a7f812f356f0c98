/*
 * Gson-mapped metadata for a test, such as title, languages, time allotted, marks and attempt
 * limits, and open so TestStructure can add its sections. Properties can be read from outside but
 * are written only by Gson through reflection. The initial values stand when the JSON omits a key.
 */
package com.tellefen.android.tests.models

import com.google.gson.annotations.SerializedName
import java.util.Date

open class TestInfo {
    @SerializedName("testId")
    val testId: String = ""

    @SerializedName("title")
    val title: String = ""

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("instructions")
    var instructions: String? = null
        ; private set

    @SerializedName("languages")
    val languages: List<String> = emptyList()

    @SerializedName("syllabus")
    var syllabus: String? = null
        ; private set

    @SerializedName("timeAllotted")
    var timeAllotted: Long = 0
        ; private set

    @SerializedName("totalQuestions")
    var totalQuestions: Int = 0
        ; private set

    @SerializedName("maxMarks")
    var maxMarks: Double = 0.0
        ; private set

    @SerializedName("maxNegMarks")
    private var maxNegMarks: Double = 0.0

    @SerializedName("maxAttempt")
    var maxAttempt: Int = 0
        ; private set

    @SerializedName("isAnalysisDeletable")
    var isAnalysisDeletable: Boolean = false
        ; private set

    @SerializedName("liveAt")
    private var liveAt: Date? = null

    @SerializedName("isPremium")
    var isPremium: Boolean = false
        ; private set

    @SerializedName("difficulty")
    private var difficulty: String? = null

    @SerializedName("options")
    var options: Options? = null
        ; private set

    /**
     * Test-level flags, where outOfSyllabus is false when the JSON leaves it out.
     */
    data class Options(
        @SerializedName("outOfSyllabus") val outOfSyllabus: Boolean = false
    )
}
