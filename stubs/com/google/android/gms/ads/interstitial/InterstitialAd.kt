// Stand-in for the Google Mobile Ads InterstitialAd (an ad service, not rebuilt): load always
// fails through the callback, on the main looper, so no InterstitialAd is ever handed out.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.postNoFill

abstract class InterstitialAd {

    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            adRequest: AdRequest,
            loadCallback: InterstitialAdLoadCallback
        ) {
            postNoFill { loadCallback.onAdFailedToLoad(it) }
        }
    }
}
