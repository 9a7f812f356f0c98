package com.tellefen.android.core.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * Each b_2 string equals value; keep both identical when editing.
 */
@Keep
enum class QuestionDifficulty(val value: String) {
    @b_2("easy") EASY("easy"),
    @b_2("medium") MEDIUM("medium"),
    @b_2("hard") HARD("hard")
}
