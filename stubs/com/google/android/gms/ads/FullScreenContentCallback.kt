// Stand-in for the Google Mobile Ads FullScreenContentCallback (an ad service, not rebuilt).
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdDismissedFullScreenContent() {}
}
