/*
 * Lists the states a question can be in, each tied to the string Gson reads and writes for it.
 */
package com.tellefen.android.core.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
enum class QuestionState(val value: String) {
    @SerializedName("not_seen") NOT_SEEN("not_seen"),
    @SerializedName("seen") SEEN("seen"),
    /**
     * The wire string is "ans", not the enum name, so matching JSON must use "ans".
     */
    @SerializedName("ans") ANSWERED("ans"),
    @SerializedName("marked") MARKED("marked"),
    @SerializedName("attempted") ATTEMPTED("attempted"),
    @SerializedName("attempted_marked") ATTEMPTED_MARKED("attempted_marked")
}
