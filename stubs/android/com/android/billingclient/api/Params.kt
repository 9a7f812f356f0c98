/*
 * Stand-ins for Google Play Billing's parameters and results (see BillingClient.kt). Only the
 * members the app calls.
 */
package com.android.billingclient.api

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        /**
         * Records nothing in this stub, whereas Play's builder turns on pending one-time
         * purchases; the built params are the same either way.
         */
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

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Builder internal constructor() {
        private var productList = emptyList<Product>()
        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String): Builder = apply { this.productId = productId }
            fun setProductType(productType: String): Builder = apply { this.productType = productType }
            fun build() = Product(productId, productType)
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
        /**
         * The list is dropped in this stub, unlike Play Billing, whose params carry the chosen
         * products into the billing flow.
         */
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = this
        /**
         * The account id is ignored here; Play's builder keeps it with the flow.
         */
        fun setObfuscatedAccountId(id: String): Builder = this
        fun build() = BillingFlowParams()
    }

    class ProductDetailsParams private constructor() {
        class Builder internal constructor() {
            /**
             * The product details are ignored here; Play keeps them in the built params.
             */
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

/** A product's store listing (the stand-in lists the server's plans, see BillingClient.catalogue). */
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
