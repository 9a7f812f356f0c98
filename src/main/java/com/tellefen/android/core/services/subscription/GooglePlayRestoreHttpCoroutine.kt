/*
 * Sends the purchase sku and token, together with app, to the restore endpoint and returns the
 * bare status response.
 */
package com.tellefen.android.core.services.subscription

import responses.EmptyResponse as StatusResponse

suspend fun GooglePlayRestoreHttpCoroutine(
    sku: String,
    token: String,
    app: String
): StatusResponse {
    val api = EGSubscription.getService()
    // The keys sku and token name the fields the endpoint receives in its body.
    val map = mapOf("sku" to sku, "token" to token)
    return api.restoreGooglePlayPurchases(map, app)
}
