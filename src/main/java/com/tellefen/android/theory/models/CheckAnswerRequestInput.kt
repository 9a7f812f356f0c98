/*
 * Request body for answer checking, built from a question's id and its user state fields under
 * matching JSON keys.
 */
package com.tellefen.android.theory.models

import com.google.gson.annotations.SerializedName

data class CheckAnswerRequestInput(
    @SerializedName("questionId") val questionId: String,
    @SerializedName("input") val input: String?,
    @SerializedName("selectedIndex") val selectedIndex: List<Int?>,
    @SerializedName("timeSpent") val timeSpent: Long
)
