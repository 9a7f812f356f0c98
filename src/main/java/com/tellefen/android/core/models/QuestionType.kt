/*
 * Lists the question kinds, each tied to the exact string Gson reads and writes for it.
 */
package com.tellefen.android.core.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
enum class QuestionType(val value: String) {
    @SerializedName("integer") INTEGER("integer"),
    @SerializedName("mcq") MCQ("mcq"),
    @SerializedName("mcqm") MCQM("mcqm"),
    /**
     * Keep the slash in "t/f" wherever this value is compared or sent.
     */
    @SerializedName("t/f") T_F("t/f"),
    @SerializedName("subjective") SUBJECTIVE("subjective"),
    @SerializedName("fill-blanks") FILL_BLANKS("fill-blanks")
}
