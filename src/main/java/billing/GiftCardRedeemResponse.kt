/*
 * Gson-mapped redeem response in which message and product are both optional and null when not
 * set.
 */
package billing

import app.store.Product
import com.google.gson.annotations.SerializedName

data class GiftCardRedeemResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("product") val product: Product? = null
)
