/*
 * Gson model of a series' attempt count and session flag; session also accepts isSessionExists.
 */
package com.tellefen.android.tests.models

import com.google.gson.annotations.SerializedName

data class TestSeriesInfo(
    @SerializedName("attempts")
    val attempt: Int = 0,
    @SerializedName(value = "session", alternate = ["isSessionExists"])
    val session: Boolean = false,
)
