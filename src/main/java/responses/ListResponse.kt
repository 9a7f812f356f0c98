/*
 * Adds a generic results list to the common API reply fields.
 */
package responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ListResponse<T> : ApiResponse() {
    @SerializedName("results")
    val results: List<T>? = null
}
