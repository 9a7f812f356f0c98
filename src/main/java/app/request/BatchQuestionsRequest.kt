/*
 * Gson request body that sends a list of question ids under "ids".
 */
package app.request

import com.google.gson.annotations.SerializedName

data class BatchQuestionsRequest(
    @SerializedName("ids") val ids: List<String>
)
