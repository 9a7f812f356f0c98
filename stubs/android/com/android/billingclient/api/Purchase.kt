/*
 * Stand-in for Google Play Billing's Purchase (see BillingClient.kt): a purchase read from the JSON
 * Play signs for it. Only the members the app calls.
 */
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    @Volatile internal var acknowledged = json.optBoolean("acknowledged", true)

    val isAcknowledged: Boolean get() = acknowledged

    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { ids -> List(ids.length()) { ids.getString(it) } }
            ?: listOfNotNull(json.optString("productId").ifEmpty { null })

    val skus: ArrayList<String> get() = ArrayList(products)

    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))

    val packageName: String get() = json.optString("packageName")
}
