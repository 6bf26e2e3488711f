// Stand-in for the Google Mobile Ads banner AdView (an ad service, not rebuilt): an empty view whose
// loadAd always fails through the listener set on it, on the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {

    private var size: AdSize? = null
    private var listener: AdListener? = null

    var adUnitId: String? = null

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun setAdListener(adListener: AdListener) {
        listener = adListener
    }

    /** The listener is read when the answer comes, so one set after loadAd still hears it. */
    fun loadAd(adRequest: AdRequest) {
        postNoFill { listener?.onAdFailedToLoad(it) }
    }
}
