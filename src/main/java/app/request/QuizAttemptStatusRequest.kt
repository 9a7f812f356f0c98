/*
 * Gson request body that carries a list of ids under "ids".
 */
package app.request

import com.google.gson.annotations.SerializedName

data class QuizAttemptStatusRequest(
    @SerializedName("ids") val ids: List<String>
) {
    /**
     * Prints the label QuizAttemptStatus rather than the data class name.
     */
    override fun toString(): String = "QuizAttemptStatus(ids=$ids)"
}
