/*
 * Stand-ins for Google Play Billing's parameters and results (see BillingClient.kt). Only the
 * members the app calls.
 */
package com.android.billingclient.api

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts(): Builder = this
        fun build() = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""
        fun setProductType(productType: String): Builder = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor() {
    class Builder internal constructor() {
        fun setProductList(productList: List<Product>): Builder = this
        fun build() = QueryProductDetailsParams()
    }

    class Product private constructor() {
        class Builder internal constructor() {
            fun setProductId(productId: String): Builder = this
            fun setProductType(productType: String): Builder = this
            fun build() = Product()
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor() {
    class Builder internal constructor() {
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = this
        fun setObfuscatedAccountId(id: String): Builder = this
        fun build() = BillingFlowParams()
    }

    class ProductDetailsParams private constructor() {
        class Builder internal constructor() {
            fun setProductDetails(productDetails: ProductDetails): Builder = this
            fun build() = ProductDetailsParams()
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

/** A product's store listing; this stand-in has no catalogue, so none is ever made. */
class ProductDetails internal constructor(
    val productId: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails internal constructor(val priceAmountMicros: Long, val priceCurrencyCode: String, val formattedPrice: String)
    class SubscriptionOfferDetails internal constructor(val pricingPhases: PricingPhases)
    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase internal constructor(val priceAmountMicros: Long, val priceCurrencyCode: String, val formattedPrice: String)
}

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
