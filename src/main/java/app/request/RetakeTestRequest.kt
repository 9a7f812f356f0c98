/*
 * Gson request body that names the mode in which a test is retaken.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class RetakeTestRequest (
    @SerializedName("mode") val mode: String
)
