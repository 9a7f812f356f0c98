/*
 * Gson-mapped response whose only field is the url under key "url".
 */
package billing

import com.google.gson.annotations.SerializedName

data class CreatePaymentLinkResponse(
    @SerializedName("url") val url: String
)
