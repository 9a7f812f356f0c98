package com.tellefen.android.pastyearquestion.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PastYearQuestionSession(
    @SerializedName("metaId") val metaId: String? = null,

    // title of the session
    @SerializedName(
        value = "title",
        alternate = [
            "name"
        ]
    ) var title: String = "",

    // whether the session is a test
    @SerializedName(
        value = "isTest",
        alternate = [
            "is_test"
        ]
    ) var isTest: Boolean = false,

    // time spent by the student for the session
    @SerializedName(
        value = "timeSpent",
        alternate = [
            "time_spent"
        ]
    ) var timeSpent: Long = 0L,

    @SerializedName(
        value = "maxTime",
        alternate = [
            "max_time"
        ]
    ) var maxTime: Long = 0L,

    // type of test, e.g. chapterWise, paperWise or paperWisePersonalized
    @SerializedName(
        value = "testType",
        alternate = [
            "test_type"
        ]
    ) var testType: String = "chapterWise",

    // language preference of current session of user
    @SerializedName(
        value = "languagePreference",
        alternate = [
            "last_lang"
        ]
    ) var languagePreference: String = "en",

    @SerializedName(
        value= "lastViewPagerPosition",
        alternate = [
            "view_pager_position"
        ]
    ) var viewPagerPosition: Int = 0,

    @SerializedName("country") val country: String? = null,

    // exam group name
    @SerializedName("examGroup") val examGroup: String? = null,

    // name of the exam
    @SerializedName("exam") var exam: String? = null,

    @SerializedName("subject") var subject: String? = null,

    @SerializedName("chapter") var chapter: String? = null,

    // paper id
    @SerializedName("paper") var paperId: String? = null,

    // paper's title
    @SerializedName(
        value= "paperTitle",
        alternate = [
            "paper_title"
        ]
    ) var paperTitle: String? = null,

    @SerializedName(
        value = "isTimesUp",
        alternate = [
            "timesUp"
        ]
    ) var isTimesUp: Boolean = false,

    @SerializedName("layout") var layout: Int = 0,

    // strict test or not
    @SerializedName("isStrict") var isStrict: Boolean = false,

    // time when the session was last paused
    @SerializedName("lastPaused") var lastPaused: Date? = null,

    // whether the time was manually updated
    @SerializedName("isTimeManuallyUpdated") var isTimeManuallyUpdated: Boolean = false,

    @SerializedName("isPaperTitleHidden") var isPaperTitleHidden: Boolean = false
) {
    // Matches exact strings only; the default chapterWise and any unknown or differently cased
    // type give false.
    val isPaperWise: Boolean
        get() = testType == "paperWise" || testType == "paperWisePersonalized"
}
