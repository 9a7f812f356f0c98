/*
 * Summary fields plus the test's structure and each question's user state, keyed by question id.
 */
package com.tellefen.android.tests.models

import com.google.gson.annotations.SerializedName

class TestAnalysisDetail : TestAnalysisSummary() {
    @SerializedName("test")
    val test: TestStructure = TestStructure()

    @SerializedName("state")
    val state: Map<String, TestQuestion.UserState> = emptyMap()
}
