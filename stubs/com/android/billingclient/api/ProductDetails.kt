// Stand-in for Google Play Billing's ProductDetails (a billing service, not rebuilt): the billing
// stand-in has nothing to sell, so it never hands one out.
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class SubscriptionOfferDetails(val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String)
}
