/*
 * API reply with one page of results plus token pagination, whose next and previous page tokens
 * may each be null.
 */
package responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class PagedResponse<T> : ApiResponse() {
    @SerializedName("tokenPagination")
    val tokenPagination: TokenPagination? = null

    @SerializedName("results")
    var results: List<T>? = null

    @Keep
    data class TokenPagination(
        @SerializedName("nextPageToken")
        val nextPageToken: String? = null,
        @SerializedName("previousPageToken")
        val previousPageToken: String? = null
    )
}
