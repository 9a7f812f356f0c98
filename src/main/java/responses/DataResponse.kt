/*
 * Adds a single generic data payload to the common API reply.
 */
package responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DataResponse<T> : ApiResponse() {
    @SerializedName("data")
    val data: T? = null
}
