// Stand-in for Google Play Billing's SkuDetails (a billing service, not rebuilt): the billing
// stand-in has nothing to sell, so it never hands one out.
package com.android.billingclient.api

class SkuDetails(val sku: String)
