// Stand-in for Google Play Billing's parameter classes and their builders (a billing service, not
// rebuilt). The stand-in has nothing to sell, so of what is set only the purchase token is kept.
package com.android.billingclient.api

class QueryPurchasesParams private constructor() {
    class Builder internal constructor() {
        /**
         * The product type is dropped here, while Play Billing's builder keeps it for the query.
         */
        fun setProductType(productType: String): Builder = this

        fun build(): QueryPurchasesParams = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryProductDetailsParams private constructor() {
    class Builder internal constructor() {
        /**
         * The product list is dropped here, while Play Billing's builder keeps it for the query.
         */
        fun setProductList(productList: List<Product>): Builder = this

        fun build(): QueryProductDetailsParams = QueryProductDetailsParams()
    }

    class Product private constructor() {
        class Builder internal constructor() {
            fun setProductId(productId: String): Builder = this

            fun setProductType(productType: String): Builder = this

            fun build(): Product = Product()
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class SkuDetailsParams private constructor() {
    class Builder internal constructor() {
        fun setSkusList(skusList: List<String>): Builder = this

        fun setType(type: String): Builder = this

        fun build(): SkuDetailsParams = SkuDetailsParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor() {
    class Builder internal constructor() {
        fun setSkuDetails(skuDetails: SkuDetails): Builder = this

        fun build(): BillingFlowParams = BillingFlowParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String): Builder {
            this.purchaseToken = purchaseToken
            return this
        }

        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
