package com.tellefen.android.core.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Each SerializedName string equals value; keep both identical when editing.
 */
@Keep
enum class QuestionDifficulty(val value: String) {
    @SerializedName("easy") EASY("easy"),
    @SerializedName("medium") MEDIUM("medium"),
    @SerializedName("hard") HARD("hard")
}
