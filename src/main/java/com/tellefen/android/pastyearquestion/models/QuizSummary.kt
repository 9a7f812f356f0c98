/*
 * Carries a quiz's id, titles, performance, time and type from JSON, with a default for each
 * missing key. No equals is defined, so instances compare by identity.
 */
package com.tellefen.android.pastyearquestion.models

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.google.gson.annotations.SerializedName
import java.util.Date

open class QuizSummary {
    @SerializedName("quizId")
    val quizId: String = ""

    @SerializedName("title")
    val title: String = ""

    @SerializedName("subTitle")
    val subTitle: String = ""

    @SerializedName("performance")
    val performance: PastYearQuestionTest.Performance = PastYearQuestionTest.Performance(0)

    /**
     * Defaults to the moment the object is built, not to a fixed date.
     */
    @SerializedName("time")
    val time: Date = Date()

    @SerializedName("type")
    val type: String = ""
}
