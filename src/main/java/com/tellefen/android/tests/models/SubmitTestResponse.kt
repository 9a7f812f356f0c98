/*
 * Gson-mapped reply to a test submission, carrying the id of the analysis it created.
 */
package com.tellefen.android.tests.models

import com.google.gson.annotations.SerializedName

data class SubmitTestResponse(
    @SerializedName("analysisId") val analysisId: String = "",
)
