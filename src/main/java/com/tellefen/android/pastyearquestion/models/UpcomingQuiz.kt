/*
 * Describes a scheduled quiz from JSON: its id, title, question count, allotted time, start and
 * finish dates, and a string alongside each date. No equals is defined, so instances compare by
 * identity.
 */
package com.tellefen.android.pastyearquestion.models

import com.google.gson.annotations.SerializedName
import java.util.Date

open class UpcomingQuiz {
    @SerializedName("quizId")
    val quizId: String = ""

    @SerializedName("title")
    val title: String = ""

    @SerializedName("totalQuestions")
    var totalQuestions: Int = 0

    @SerializedName("timeAllotted")
    var timeAllotted: Long = 0

    /**
     * Both dates default to construction time when the JSON omits them.
     */
    @SerializedName("liveAt")
    val liveAt: Date = Date()

    @SerializedName("finishAt")
    val finishAt: Date = Date()

    @SerializedName("liveAtRelative")
    val liveAtRelative: String = ""

    @SerializedName("finishAtRelative")
    val finishAtRelative: String = ""
}
