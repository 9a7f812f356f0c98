package app.store

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * A card may arrive without a product, which callers must handle.
 */
data class GiftCard(
    @JsonKey("code") val code: String,
    @JsonKey("pin") val pin: String,
    @JsonKey("expireAt") val expireAt: Long,
    @JsonKey("consumedAt") val consumedAt: Long,
    @JsonKey("status") val status: String,
    @JsonKey("product") val product: Product?
) {
    /** When the card was redeemed ("consumedAt"): -1 while it is unused. */
    val redeemedAt: Long get() = consumedAt
}
