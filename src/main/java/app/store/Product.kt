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

    /** The same as [isTelleFenPass], under the name the gift-card screen reads. */
    val isPremiumPass: Boolean get() = isTelleFenPass

    /** The validity in days ("days"), under the name the gift-card screen reads. */
    val validityDays: Long get() = validity

    /** The product's id, under the name the payment sheet reads. */
    val id: String get() = productId

    /** The same as [isAutoRenew], under the name the payment sheet reads. */
    val isRecurring: Boolean get() = isAutoRenew

    /** The store's offer for this product ([StoreDetails.offer]); none until the store's details are in. */
    val offer: Offer? get() = storeDetails?.offer

    /** The validity in days ("days"), under the name the plan cards read. */
    val days: Long get() = validity

    /** A pass plan, bought on its own; an extra (any other type) only adds to a pass the user holds. */
    val isAutoRenew: Boolean get() = isTelleFenPass

    /** A pass plan (a subscription of its own) rather than an extra, as the plan selection reads it. */
    val isSubscription: Boolean get() = isTelleFenPass

    /** The listed limits and features, as the gift-card screen reads them ([EntitlementListing.items], [EntitlementListing.highlights]). */
    val features: EntitlementListing? get() = entitlementListing

    /** The store's offer for this product, once [metadata] holds the store's details. */
    val storeDetails: StoreDetails? get() = metadata?.let { StoreDetails(it) }

    /**
     * The store's price of a product: the one-time offer, else the last pricing phase (the
     * recurring price) of the first subscription offer.
     */
    class StoreDetails(details: Processor) {
        val offer: Offer? = details.oneTimePurchaseOfferDetails
            ?.let { Offer(it.priceAmountMicros, it.priceCurrencyCode, it.formattedPrice) }
            ?: details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                ?.let { Offer(it.priceAmountMicros, it.priceCurrencyCode, it.formattedPrice) }
    }

    data class Offer(val priceMicros: Long, val currencyCode: String, val formattedPrice: String) {
        /** The offer as checkout describes it: the store's price. */
        val description: String get() = formattedPrice
    }

    data class Price(
        @JsonKey("currency") val currency: String,
        @JsonKey("amount") val amount: Long,
        @JsonKey("mrp") val mrpAmount: Long?,
    ) {
        /** The price's currency, which names the price when an order is placed. */
        val id: String get() = currency
    }

    data class Entitlement(
        @JsonKey("limit") val limit: Map<String, Long>,
        @JsonKey("features") val features: List<String>,
    )

    data class EntitlementListing(
        @JsonKey("limit") val limit: List<Limit>,
        @JsonKey("features") val features: List<String>,
    ) {
        /** The limits, under the name the gift-card screen reads. */
        val items: List<Limit> get() = limit

        /** The features, under the name the gift-card screen reads. */
        val highlights: List<String> get() = features

        /** The limits as "count | title" lines, as the plan cards split them (e.g. "5 | mocks"). */
        val limits: List<String> get() = limit.map { "${it.count} | ${it.title}" }

        data class Limit(
            @JsonKey("title") val title: String,
            @JsonKey("count") val count: Int,
        )
    }
}

/**
 * The store's price of a product as the plan cards show it: [count] in micros, [unit] the
 * currency code and [title] the store's formatted price.
 */
class StorePrice(val count: Long, val unit: String, val title: String)

/** The store's price of this product ([Product.StoreDetails]), or null when the store offers none. */
val Processor.details: StorePrice?
    get() = Product.StoreDetails(this).offer?.let { StorePrice(it.priceMicros, it.currencyCode, it.formattedPrice) }
