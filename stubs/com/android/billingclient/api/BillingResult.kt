// Stand-in for Google Play Billing's BillingResult (a billing service, not rebuilt).
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String)
