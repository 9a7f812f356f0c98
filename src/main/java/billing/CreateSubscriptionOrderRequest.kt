/*
 * Gson-mapped order request: each property is written and read under the JSON key named in its
 * SerializedName annotation.
 */
package billing

import com.google.gson.annotations.SerializedName

data class CreateSubscriptionOrderRequest(
    @SerializedName("productId") val productId:String,
    @SerializedName("currency")  val currency: String    ,
    @SerializedName("multiply")  val multiply : Int ,
    @SerializedName("gateway")  val gateway : String,
    @SerializedName("isPaymentLink")  val isPaymentLink : Boolean
)
