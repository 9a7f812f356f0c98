/*
 * Gson-mapped summary of one test analysis, holding its ids, title, timestamps and aggregated
 * performance, and open so the detail model can extend it.
 */
package com.tellefen.android.tests.models

import com.google.gson.annotations.SerializedName

open class TestAnalysisSummary {
    @SerializedName("analysisId")
    val analysisId: String = ""

    @SerializedName("testId")
    val testId: String = ""

    @SerializedName("createdAt")
    var createdAt: Long = 0L
        /**
         * Writable only inside the class, while Gson fills it by reflection.
         */
        ; private set

    @SerializedName("lastUpdatedAt")
    var lastUpdatedAt: Long = 0L
        ; private set

    @SerializedName("title")
    val title: String = ""

    @SerializedName("performance")
    val performance: TestAnalysisPerformance = TestAnalysisPerformance()
}
