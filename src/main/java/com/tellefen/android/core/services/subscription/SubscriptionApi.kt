/*
 * Declares the subscription endpoints as Retrofit suspend functions. fetchProducts calls
 * getProducts, and fetchSubscription calls shiftPlan then getSubscription on the object that
 * EGSubscription.getService() returns. Callers check each reply's statusCode and treat 0 as
 * success.
 */
package com.tellefen.android.core.services.subscription

import billing.GiftCardRedeemRequest
import billing.GiftCardRedeemResponse
import billing.CreatePaymentLinkResponse as PaymentLinkResponse
import billing.Subscription
import billing.CreateSubscriptionOrder as SubscriptionOrder
import billing.CreateSubscriptionOrderRequest as SubscriptionOrderRequest
import responses.DataResponse
import responses.EmptyResponse
import responses.ListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.store.GiftCard
import app.store.Product

interface SubscriptionApi {

    @GET("products")
    suspend fun getProducts(@Query("currency") currency: String): ListResponse<Product>

    @GET("subscription")
    suspend fun getSubscription(): DataResponse<Subscription?>

    @POST("shift")
    suspend fun shiftPlan(): EmptyResponse

    @POST("google-play-inapp-acknowledge")
    suspend fun acknowledgeInAppPurchase(
        @Body receipt: Map<String, String>
    ): EmptyResponse

    @POST("google-play-restore")
    suspend fun restoreGooglePlayPurchases(
        @Body receipts: Map<String, String>,
        @Query("app") app: String
    ): EmptyResponse

    @POST("orders/gift-card")
    suspend fun createGiftCardOrder(
        @Body order: SubscriptionOrderRequest
    ): DataResponse<SubscriptionOrder>

    /**
     * createOrder and placeOrder post the same request type to the same path but parse the reply
     * as different types.
     */
    @POST("orders")
    suspend fun createOrder(
        @Body order: SubscriptionOrderRequest
    ): DataResponse<PaymentLinkResponse>

    @POST("orders")
    suspend fun placeOrder(
        @Body order: SubscriptionOrderRequest
    ): DataResponse<SubscriptionOrder>

    @GET("gift-cards")
    suspend fun getGiftCards(): ListResponse<GiftCard>

    @POST("gift-cards/redeem")
    suspend fun redeemGiftCard(
        @Body request: GiftCardRedeemRequest
    ): DataResponse<GiftCardRedeemResponse>
}
