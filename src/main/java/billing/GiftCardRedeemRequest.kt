package billing

import com.google.gson.annotations.SerializedName

/**
 * The body of `POST gift-cards/redeem`: the card's code and PIN, and what to do with the card.
 */
data class GiftCardRedeemRequest(
    @SerializedName("pin") val pin: String,
    @SerializedName("code") val couponCode: String,
    @SerializedName("action") val action: Action,
) {
    enum class Action {
        /** Consumes the card and adds its pass to the signed-in user's subscription. */
        @SerializedName("apply")
        APPLY,

        /** Looks the card up without consuming it: the redeem form shows its plan before Redeem. */
        @SerializedName("check")
        CHECK,
    }
}
