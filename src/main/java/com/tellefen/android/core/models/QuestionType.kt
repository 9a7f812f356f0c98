package com.tellefen.android.core.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
enum class QuestionType(val value: String) {
    @b_2("integer") INTEGER("integer"),
    @b_2("mcq") MCQ("mcq"),
    @b_2("mcqm") MCQM("mcqm"),
    /**
     * Kotlin names allow no slash, so T_F carries the value "t/f".
     */
    @b_2("t/f") T_F("t/f"),
    @b_2("subjective") SUBJECTIVE("subjective"),
    @b_2("fill-blanks") FILL_BLANKS("fill-blanks")
}
