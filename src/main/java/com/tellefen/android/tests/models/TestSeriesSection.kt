/*
 * Gson model nesting tests two levels deep: a titled section holds titled groups, and each group
 * holds its TestInfo entries.
 */
package com.tellefen.android.tests.models

import com.google.gson.annotations.SerializedName

data class TestSeriesSection(
    @SerializedName("title")
    var title: String,
    @SerializedName("groups")
    var groups: List<TestSeriesGroup>
) {
    data class TestSeriesGroup(
        @SerializedName("title")
        var title: String,
        @SerializedName("tests")
        var tests: List<TestInfo>,
    )
}
