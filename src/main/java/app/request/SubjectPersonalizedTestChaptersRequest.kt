/*
 * Gson request body that picks one subject within a country, exam group and exam, under fixed JSON
 * keys.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class SubjectPersonalizedTestChaptersRequest(
    @SerializedName("country") val country: String,
    @SerializedName("examGroup") val examGroup: String,
    @SerializedName("exam") val exam: String,
    @SerializedName("subject") val subject: String
)
