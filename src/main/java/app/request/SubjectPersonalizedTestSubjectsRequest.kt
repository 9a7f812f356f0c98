/*
 * Gson request body that names a country, exam group and exam, with no subject, chapter or paper.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class SubjectPersonalizedTestSubjectsRequest(
    @SerializedName("country") val country: String,
    @SerializedName("examGroup") val examGroup: String,
    @SerializedName("exam") val exam: String
)
