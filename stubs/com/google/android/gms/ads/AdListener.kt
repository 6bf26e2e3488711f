// Stand-in for the Google Mobile Ads AdListener (an ad service, not rebuilt): only
// onAdFailedToLoad is ever called, since no ad loads.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
