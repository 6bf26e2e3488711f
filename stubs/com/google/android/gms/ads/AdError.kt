// Stand-in for the Google Mobile Ads errors (an ad service, not rebuilt): every ad load ends in a
// LoadAdError ("no ad to show"), delivered through the main looper as a network answer would be.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdError(val code: Int, val message: String) {
    override fun toString(): String = "AdError(code=$code, message=$message)"
}

class LoadAdError(code: Int, message: String) : AdError(code, message)

/** Code 3: the request went through and there was no ad to fill it. */
internal fun postNoFill(onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post { onFailed(LoadAdError(3, "No ad to show.")) }
}
