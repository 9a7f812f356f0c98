/*
 * Holds the common fields of API replies, an optional status code and an optional error;
 * toException builds a ServiceException from that error, or a generic one when none arrived.
 */
package responses

import androidx.annotation.Keep
import com.tellefen.android.core.ServiceException
import com.google.gson.annotations.SerializedName

@Keep
open class ApiResponse {
    @SerializedName("statusCode")
    var statusCode: Int? = null

    @SerializedName("error")
    val error: Error? = null

    data class Error(
        @SerializedName("code")
        var code: String,
        @SerializedName("message")
        var message: String
    )

    fun toException(): ServiceException {
        return error?.let {
            ServiceException(it.code, it.message)
        } ?: ServiceException.generic()
    }
}
