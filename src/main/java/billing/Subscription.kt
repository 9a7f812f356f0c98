package billing

import app.store.Product.Entitlement
import com.google.gson.annotations.SerializedName

/**
 * startedAt and expireAt stay Long as sent; purchaseToken is the only nullable field.
 */
data class Subscription(
    @SerializedName("subscriptionId") val subscriptionId: String,
    @SerializedName("title") val title: String,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("entitlement") val entitlement: Entitlement,
    @SerializedName("startedAt") val startedAt: Long,
    @SerializedName("expireAt") val expireAt: Long,
    @SerializedName("status") val status: String,
    @SerializedName("gateway") val gateway: String,
    @SerializedName("purchaseToken") val purchaseToken: String?,
    @SerializedName("extras") val extras: List<Extra>,
    @SerializedName("type") val type: String,
){
    /**
     * Extra repeats the timing, entitlement and type fields without title, status, gateway or
     * token.
     */
    data class Extra(
        @SerializedName("subscriptionId") val subscriptionId: String,
        @SerializedName("orderId") val orderId: String,
        @SerializedName("entitlement") val entitlement: Entitlement,
        @SerializedName("startedAt") val startedAt: Long,
        @SerializedName("expireAt") val expireAt: Long,
        @SerializedName("type") val type: String,
    ) {
        /** The product bought, which the order carries as its id (as the plan cards compare it). */
        val productId: String get() = orderId
    }

    /**
     * This is a substring match, so any type containing the trial marker counts, whatever
     * surrounds it.
     */
    fun isTrial() = type.contains("tellefen_pass_trial")

    /** The plan and extras the user owns (the extras list), as the payment sheet reads them. */
    val items: List<Extra> get() = extras

    /** The product bought, which the order carries as its id (as [Extra.productId]). */
    val productId: String get() = orderId

    /** The pass ran out: its expiry (milliseconds) has passed. */
    val isExpired: Boolean get() = expireAt < System.currentTimeMillis()

    /** The plan as the subscription card shows it: its title and the day it ends. */
    fun displayText(): String =
        "$title, till " + java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(java.util.Date(expireAt))
}
