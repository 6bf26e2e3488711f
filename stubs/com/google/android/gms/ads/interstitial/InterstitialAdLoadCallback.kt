// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback (an ad service, not rebuilt): only
// onAdFailedToLoad is ever called.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
