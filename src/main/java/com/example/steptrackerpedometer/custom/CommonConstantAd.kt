/*
 * Loads and shows Google Mobile Ads: native and banner ads go straight into the views passed in,
 * while interstitials are gated by a per-flow call counter. Every path first reads the shared
 * enable switch in Constant, and the banner and interstitial paths also skip ads once Util reports
 * a purchase. An interstitial is shown only through countMainSubAdFunction. It shows a progress
 * dialog and starts a load into the shared mInterstitialAd slot, then after three seconds shows
 * whatever the slot holds and hands control back through fireScreen.
 */
package com.example.steptrackerpedometer.custom

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.example.steptrackerpedometer.interfaces.AdsCallback
import com.example.steptrackerpedometer.interfaces.FireADS
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd

object CommonConstantAd {

    /**
     * Single shared slot: a successful load fills it, and a failed load, a failed show or a
     * dismissal clears it, so each loaded ad is shown at most once.
     */
    var mInterstitialAd: InterstitialAd? = null

    /**
     * Set by showProgressDialog; dismissDialog must not run before it, or the lateinit access
     * throws.
     */
    lateinit var progress: ProgressDialog
    fun loadNativeAd(context: Context, templateView: TemplateView) {
        // Only the global enable switch is checked here; the purchase state is not consulted for
        // native ads.
        if (Constant.STATUS_ENABLE_DISABLE == Constant.ENABLE)
        {
                AdLoader.Builder(context, "ca-app-pub-3940256099942544/2247696110")
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {

                            // On failure the template is hidden so no empty ad space is left on
                            // screen.
                            templateView.visibility = View.GONE
                            Log.e("TAG", "onAdFailedToLoad:::Native Ad==>>>>  " + adError.message)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            templateView.visibility = View.VISIBLE
                        }
                    })
                    .forNativeAd { ad: NativeAd ->

                        templateView.visibility = View.VISIBLE
                        // Binds the loaded ad's assets into the template view.
                        templateView.setNativeAd(ad)

                    }.build().loadAd(AdRequest.Builder().build())


        }else {
            templateView.visibility = View.GONE
        }
    }

    fun loadBannerGoogleAd(context: Context, llAdview: RelativeLayout) {
        if (Constant.STATUS_ENABLE_DISABLE == Constant.ENABLE) {

            // Users who have purchased get no banner; the container is hidden instead.
            if (!Util.isPurchased(context)){
                // Each call builds a new AdView and appends it to the container.
                val mAdView = AdView(context)
                mAdView.setAdSize(AdSize.BANNER)
                mAdView.adUnitId = "ca-app-pub-3940256099942544/6300978111"
                llAdview.addView(mAdView)
                val adRequest = AdRequest.Builder()
                    .build()
                mAdView.loadAd(adRequest)
                // The container is shown only when an ad loads and is hidden on failure, so its
                // visibility follows the ad.
                val mAdListener: AdListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        mAdView.visibility = View.VISIBLE
                        llAdview.visibility = RelativeLayout.VISIBLE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {

                        Log.e("TAG", "onAdFailedToLoad:::Failed:::  " + adError)
                        super.onAdFailedToLoad(adError)
                        llAdview.visibility = RelativeLayout.GONE
                        mAdView.visibility = View.GONE
                    }
                }
                mAdView.setAdListener(mAdListener)

            }else
            {
                llAdview.visibility = RelativeLayout.GONE
            }

        } else {
            llAdview.visibility = RelativeLayout.GONE
        }
    }


    private fun getAdRequest(): AdRequest {

        return AdRequest.Builder().build()
    }

    /**
     * Starts an asynchronous load whose result lands in mInterstitialAd later, not on return, so
     * callers must wait before showing.
     */
    private fun googleBeforeLoadAd(context: Context) {
        try {
            InterstitialAd.load(
                context,
                "ca-app-pub-3940256099942544/1033173712",
                getAdRequest(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        mInterstitialAd = interstitialAd
                        Log.e("TAG", "onAdLoaded::::FULL ")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        mInterstitialAd = null
                        Log.e("TAG", "onAdFailedToLoad:::::FULL " + adError)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the stored interstitial, or continues at once if none is loaded; either way the next
     * screen starts through adsCallback, after a dismissal or a failed show.
     */
    private fun showInterstitialAdsGoogle(activity: Context, adsCallback: AdsCallback) {
        try {
            if (mInterstitialAd != null) {
                mInterstitialAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            mInterstitialAd = null
                            adsCallback.startNextScreen()
                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            mInterstitialAd = null
                            adsCallback.startNextScreen()
                        }


                    }
                // The context must be an Activity, since show needs one.
                mInterstitialAd!!.show(activity as Activity)
            } else {
                adsCallback.startNextScreen()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun showProgressDialog(context: Context) {
        progress = ProgressDialog(context)
        progress.setMessage("Please Wait")
        progress.show()
    }

    private fun dismissDialog() {
        progress.dismiss()
    }

    /**
     * Counts calls per flow, main or sub, and shows an interstitial when the flow's running total
     * equals its click count. For example, with a click count of 3 and a total of 1, the first two
     * calls raise the total to 2 and then 3 and open the screen directly. The third call matches,
     * shows the ad and resets the total to 1, so one call in three shows an ad.
     */
    fun countMainSubAdFunction(context: Context, isMain: Boolean, fireADS: FireADS) {
        var mainClickCount: Int
        var mainTotalCount: Int

        if (isMain)
        {
            mainClickCount = Constant.MAIN_CLICK_COUNT
            mainTotalCount = Constant.TOTAL_MAIN_COUNT
        }else
        {
            mainClickCount = Constant.SUB_CLICK_COUNT
            mainTotalCount = Constant.TOTAL_SUB_COUNT
        }

        Log.e(
            "TAG",
            "countMainAdFunction==>> " + mainTotalCount + "  " + mainClickCount
        )
        if (mainTotalCount == mainClickCount) {
            if (Constant.STATUS_ENABLE_DISABLE == Constant.ENABLE) {
                if (!Util.isPurchased(context)){
                    showProgressDialog(context)
                    googleBeforeLoadAd(context)
                    // The three-second delay gives the load started just above time to finish; if
                    // it hasn't, the slot is empty and the screen opens without an ad.
                    Handler(Looper.getMainLooper()).postDelayed({
                        dismissDialog()
                        // Every callback path leads to fireScreen, so the caller moves on whether
                        // the ad closes, fails or never loaded.
                        val adsCallback: AdsCallback = object : AdsCallback {
                            override fun startNextScreen() {
                                fireADS.fireScreen()

                            }

                            override fun adClose() {
                                fireADS.fireScreen()

                            }

                            override fun adLoadingFailed() {
                                fireADS.fireScreen()

                            }
                        }
                        showInterstitialAdsGoogle(context as Activity, adsCallback)
                    }, 3000)
                } else fireADS.fireScreen()
            } else fireADS.fireScreen()

            // The reset runs right away, before the delayed ad appears, so the next cycle starts
            // counting at once.
            if (isMain)
                Constant.TOTAL_MAIN_COUNT = 1
            else
                Constant.TOTAL_SUB_COUNT = 1


        } else {
            // Below the threshold the counter just advances and the screen opens with no ad.
            if (isMain)
                Constant.TOTAL_MAIN_COUNT = Constant.TOTAL_MAIN_COUNT + 1
            else
                Constant.TOTAL_SUB_COUNT = Constant.TOTAL_SUB_COUNT + 1

            fireADS.fireScreen()

        }
    }
}
