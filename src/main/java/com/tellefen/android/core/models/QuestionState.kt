package com.tellefen.android.core.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
enum class QuestionState(val value: String) {
    @b_2("not_seen") NOT_SEEN("not_seen"),
    @b_2("seen") SEEN("seen"),
    /**
     * ANSWERED is stored as the short code "ans", not its name.
     */
    @b_2("ans") ANSWERED("ans"),
    @b_2("marked") MARKED("marked"),
    @b_2("attempted") ATTEMPTED("attempted"),
    @b_2("attempted_marked") ATTEMPTED_MARKED("attempted_marked")
}
