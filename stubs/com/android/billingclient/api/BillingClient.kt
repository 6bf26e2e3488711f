// Stand-in for Google Play Billing's BillingClient (a billing service, not rebuilt). It answers
// unpaid: the connection is set up, there are no purchases and nothing to buy, and a purchase flow
// cannot be launched. Answers to the async calls come through the main looper.
// The one way to make it paid is testPurchases, which only test code may fill.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor() {

    object BillingResponseCode {
        const val OK = 0
        const val ITEM_UNAVAILABLE = 4
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        /** No purchase flow is ever launched, so no purchase update ever comes to the listener. */
        fun setListener(listener: PurchasesUpdatedListener): Builder = this

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient()
    }

    fun startConnection(listener: BillingClientStateListener) {
        post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, "")) }
    }

    /** The owned purchases: none, unless test code has put some in testPurchases. */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val purchases: List<Purchase> = ArrayList(testPurchases)
        post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), purchases) }
    }

    fun queryProductDetailsAsync(
        params: QueryProductDetailsParams,
        listener: ProductDetailsResponseListener
    ) {
        post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), emptyList()) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        post { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK, ""), emptyList()) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Nothing can be bought here.")

    fun acknowledgePurchase(
        params: AcknowledgePurchaseParams,
        listener: AcknowledgePurchaseResponseListener
    ) {
        val purchase = testPurchases.firstOrNull { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        val code = if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        post { listener.onAcknowledgePurchaseResponse(BillingResult(code, "")) }
    }

    companion object {
        /**
         * The purchases the account owns. Empty: only test code may add to it, to make billing
         * paid; no main code sets it.
         */
        @JvmField
        val testPurchases: MutableList<Purchase> = ArrayList()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()

        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post { block() }
        }
    }
}
