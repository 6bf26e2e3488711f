// Stand-in for the Google Mobile Ads AdLoader (an ad service, not rebuilt): loadAd always fails
// through the AdListener, on the main looper; the native-ad callback is never called.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adListener: AdListener?) {

    fun loadAd(adRequest: AdRequest) {
        postNoFill { adListener?.onAdFailedToLoad(it) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        fun withAdListener(listener: AdListener): Builder {
            adListener = listener
            return this
        }

        /** No native ad ever loads, so onNativeAdLoaded is not kept. */
        fun forNativeAd(onNativeAdLoaded: (NativeAd) -> Unit): Builder = this

        fun build(): AdLoader = AdLoader(adListener)
    }
}
