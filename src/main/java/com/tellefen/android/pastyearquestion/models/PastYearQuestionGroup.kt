/*
 * A titled list of questions; Gson fills the title from either a title or an _id field.
 */
package com.tellefen.android.pastyearquestion.models

import com.google.gson.annotations.SerializedName

data class PastYearQuestionGroup(
    @SerializedName(value = "title", alternate = ["_id"]) var title: String,
    @SerializedName("questions") var questions: List<PastYearQuestion>
)
