// Stand-in for the Google Mobile Ads NativeAd (an ad service, not rebuilt): no native ad is ever
// made, so the type has no instances.
package com.google.android.gms.ads.nativead

abstract class NativeAd
