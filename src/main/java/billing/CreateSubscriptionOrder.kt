package billing

import com.google.gson.annotations.SerializedName

/**
 * Only sessionId is declared nullable; the other keys are expected in every response.
 */
data class CreateSubscriptionOrder(
    @SerializedName("orderId") val orderId:String,
    @SerializedName("amount") val amount :  Long,
    @SerializedName("currency") val currency       :  String,
    @SerializedName("sessionId") val sessionId : String?
) {
    /** The order's id, under the name checkout reads. */
    val id: String get() = orderId
}
