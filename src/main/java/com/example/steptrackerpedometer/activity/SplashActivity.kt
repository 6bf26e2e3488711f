/*
 * Runs the launch screen. It refreshes the stored subscription status through Google Play Billing,
 * makes sure the database exists and decides which screen comes next. initInAppPurchase builds the
 * billing client and connects. When setup finishes, checkSubscriptionList queries subscriptions,
 * acknowledges unacknowledged purchases and writes "pref_key_purchase_status". Meanwhile,
 * checkFirst either shows a permission dialog on first run or goes straight to openNextScreen,
 * which after 1.5 seconds opens the introduction, the profile introduction or the main screen.
 * Because billing replies arrive asynchronously, they can land after navigation has started.
 */
package com.example.steptrackerpedometer.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.trackerservice.App
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.PermissionRequestDialog

class SplashActivity : BaseActivity() {

    /**
     * Kept in a field so the dialog's own callbacks can dismiss it; it is assigned only in
     * checkFirst.
     */
    private var dialog: PermissionRequestDialog? = null
    /**
     * Stays null until initInAppPurchase builds it, and checkSubscriptionList does nothing while
     * it is null.
     */
    private var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        initInAppPurchase()

        DataHelper(this).checkDBExist()

        checkFirst()
    }

    private fun openNextScreen() {

        Handler(Looper.getMainLooper()).postDelayed({
            // The introduction and then the profile pages come first, until each has been done.
            startActivity(Intent(applicationContext, when {
                Util.getPref(this, "is_first_time_intro", true) -> IntroductionActivity::class.java
                !Util.getPref(this, "IS_PROFILE_INTRO_DONE", false) -> IntroProfileActivity::class.java
                else -> MainActivity::class.java
            }))
            finish()
        }, 1500)
        // Runs at once, before the delayed launch fires, so the first-run flag is cleared even if
        // the app is closed within the 1500 ms wait.
        Util.setFirst(this, false)


    }

    /**
     * A response of OK stores true only when a purchased subscription product is present.
     * ITEM_ALREADY_OWNED stores true unconditionally. Both open MainActivity and close this
     * screen. Any other code changes nothing here. In every case checkSubscriptionList then
     * re-queries and overwrites the flag.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            try {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    if (hasActiveSubscription(purchases)) {
                        Util.setPref(this, "pref_key_purchase_status", true)
                    }
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()

                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

                    Util.setPref(this, "pref_key_purchase_status", true)

                    startActivity(Intent(this, MainActivity::class.java))
                    finish()

                }
                checkSubscriptionList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    /**
     * Matches any of three subscription product ids; purchases of any other product do not count
     * as a subscription.
     */
    private fun isSubscriptionProduct(purchase: Purchase): Boolean =
        purchase.products.contains("sub_month_3")
                || purchase.products.contains("sub_month_6")
                || purchase.products.contains("sub_year_1")

    /**
     * The comparison with true turns a null list into false rather than null.
     */
    private fun hasActiveSubscription(purchases: List<Purchase>?): Boolean =
        purchases?.any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && isSubscriptionProduct(it)
        } == true

    private fun initInAppPurchase() {
        try {
            billingClient =
                BillingClient.newBuilder(this)
                    .setListener(purchaseUpdateListener)
                    .enablePendingPurchases()
                    .build()

            val billingClientStateListener = object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    Log.e("TAG", "onBillingServiceDisconnected::::: ")
                }

                // Runs checkSubscriptionList whatever response code setup reports; only the debug
                // message is logged.
                override fun onBillingSetupFinished(responseCode: BillingResult) {
                    Log.e("TAG", "onBillingSetupFinished:::: " + responseCode.debugMessage)

                    checkSubscriptionList()
                }
            }
            billingClient!!.startConnection(billingClientStateListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkSubscriptionList() {

        if (billingClient != null) {
            // Starts false, so a list that is empty or has no purchased subscription product
            // stores false.
            var isPurchasedSku = false
            try {
                billingClient!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(
                        BillingClient.SkuType.SUBS
                    ).build()
                ) { billingResult, purchaseDataList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.e("", "purchaseDataList::$purchaseDataList")
                        if (purchaseDataList.isNotEmpty()) {
                            for (data in purchaseDataList.iterator()) {
                                if (data.purchaseState == Purchase.PurchaseState.PURCHASED
                                    && isSubscriptionProduct(data)
                                ) isPurchasedSku =
                                    true
                                // Every purchased item not yet acknowledged is acknowledged here,
                                // subscription or not; the outcome is only logged.
                                if (data.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    if (!data.isAcknowledged) {
                                        val acknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(data.purchaseToken).build()

                                        billingClient!!.acknowledgePurchase(
                                            acknowledgePurchaseParams
                                        ) { billingResult ->
                                            Log.e(
                                                "BillingResult ======>",
                                                billingResult.debugMessage
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Written only when the query returns OK, so a failed query keeps the
                        // previously stored status.
                        Util.setPref(this, "pref_key_purchase_status", isPurchasedSku)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun checkFirst() {
        if (Util.getisFirst(this)) {
            dialog = PermissionRequestDialog(this, object : PermissionRequestDialog.DialogCallback {
                // Cancelling closes the splash without opening any other screen or initializing
                // the app config.
                override fun onCancel() {
                    dialog!!.dismiss()
                    finish()
                }

                // Submitting initializes the app config before navigating, so the next screen
                // starts after that setup.
                override fun onSubmit() {
                    dialog!!.dismiss()
                    (application as App).initAllConfig()
                    openNextScreen()
                }


            })

            // The dialog window's position is offset to x 0, y -200 relative to its gravity before
            // it is shown.
            val window = dialog!!.window!!
            val wlp = window.attributes
            wlp.x = 0
            wlp.y = -200
            window.attributes = wlp

            dialog!!.show()

        } else {
            openNextScreen()
        }
    }

}
