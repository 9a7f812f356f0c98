/*
 * Gson request body for checking one answer: typed input (nullable), selected option indices, and
 * time spent as a Long.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class CheckAnswerRequestInput(
    @SerializedName("questionId") val questionId: String,
    @SerializedName("input") val input: String?,
    @SerializedName("selectedIndex") val selectedIndex:MutableList<Int?>,
    @SerializedName("timeSpent") val timeSpent: Long,

    )
