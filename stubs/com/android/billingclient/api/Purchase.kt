// Stand-in for Google Play Billing's Purchase (a billing service, not rebuilt). The billing
// stand-in owns none; test code may make one and put it in BillingClient.testPurchases.
package com.android.billingclient.api

class Purchase(
    val products: List<String>,
    val purchaseState: Int,
    val purchaseToken: String
) {
    var isAcknowledged: Boolean = false
        internal set

    object PurchaseState {
        const val PURCHASED = 1
    }

    override fun toString(): String =
        "Purchase(products=$products, purchaseState=$purchaseState, acknowledged=$isAcknowledged)"
}
