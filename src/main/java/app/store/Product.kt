package app.store

import com.android.billingclient.api.ProductDetails as Processor
import com.google.gson.annotations.SerializedName as JsonKey

data class Product(
    @JsonKey("productId") val productId: String,
    @JsonKey("title") val title: String,
    @JsonKey("description") val description: String,
    @JsonKey("price") val price: Price,
    @JsonKey("entitlement") val entitlement: Entitlement?,
    @JsonKey("entitlementListing") val entitlementListing: EntitlementListing?,
    @JsonKey("type") val type: String,
    @JsonKey("days") val validity: Long,
    @JsonKey("isMostPopular") val isMostPopular : Boolean,
    @JsonKey("isBestValue") val isBestValue : Boolean
){
    /**
     * Carries no JSON key, so parsing leaves it null until something assigns it.
     */
    var metadata: Processor? = null

    /**
     * Substring match, so any type containing the marker counts, not only an exact value.
     */
    val isTelleFenPass
        get() = type.contains("tellefen_pass")

    data class Price(
        @JsonKey("currency") val currency: String,
        @JsonKey("amount") val amount: Long,
        @JsonKey("mrp") val mrpAmount: Long?,
    )

    data class Entitlement(
        @JsonKey("limit") val limit: Map<String, Long>,
        @JsonKey("features") val features: List<String>,
    )

    data class EntitlementListing(
        @JsonKey("limit") val limit: List<Limit>,
        @JsonKey("features") val features: List<String>,
    ) {
        data class Limit(
            @JsonKey("title") val title: String,
            @JsonKey("count") val count: Int,
        )
    }
}
