/*
 * Sells three subscription plans through the Play Billing Library. On create, it opens a billing
 * connection, and once setup finishes, checkSubscriptionList reads owned subscriptions,
 * acknowledges new ones and stores "pref_key_purchase_status"; only after that does getSKUDetails
 * fill in the three prices. Tapping a plan tile stores its product ID in SELECTED_SKU, and the
 * continue button passes that ID to onPurchaseClick, which launches the purchase flow. Purchase
 * results come back to purchaseUpdateListener, which may open MainActivity and always runs
 * checkSubscriptionList again. billingClient is shared by all these steps and must be connected
 * first.
 */
package com.example.steptrackerpedometer.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.trackerservice.Util

class PremiumActivity : BaseActivity() {
    /**
     * Null until initInAppPurchase runs; only checkSubscriptionList checks for null, and the other
     * methods use it with !!.
     */
    private var billingClient: BillingClient? = null
    /**
     * Product ID of the chosen plan, starting as the 3-month one; the tile handlers change it and
     * the continue button reads it.
     */
    var SELECTED_SKU = "sub_month_3"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        // When "Ui_Mode" is true, the status bar gets light icons; otherwise it gets dark ones.
        if (Util.getPref(baseContext, "Ui_Mode", false)) {
            setLightStatusBars(window, false)
        } else {
            setLightStatusBars(window, true)
        }

        initInAppPurchase()
        findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }
        // Each tile marks itself selected, marks the other two unselected and stores its own
        // product ID.
        findViewById<LinearLayout>(R.id.ll3Month).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll3Month).setBackgroundResource(R.drawable.bg_selected_premium)
            findViewById<LinearLayout>(R.id.ll6Month).setBackgroundResource(R.drawable.bg_unselected_premium)
            findViewById<LinearLayout>(R.id.ll12Month).setBackgroundResource(R.drawable.bg_unselected_premium)
            SELECTED_SKU = "sub_month_3"
        }
        findViewById<LinearLayout>(R.id.ll6Month).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll3Month).setBackgroundResource(R.drawable.bg_unselected_premium)
            findViewById<LinearLayout>(R.id.ll6Month).setBackgroundResource(R.drawable.bg_selected_premium)
            findViewById<LinearLayout>(R.id.ll12Month).setBackgroundResource(R.drawable.bg_unselected_premium)
            SELECTED_SKU = "sub_month_6"

        }
        findViewById<LinearLayout>(R.id.ll12Month).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll3Month).setBackgroundResource(R.drawable.bg_unselected_premium)
            findViewById<LinearLayout>(R.id.ll6Month).setBackgroundResource(R.drawable.bg_unselected_premium)
            findViewById<LinearLayout>(R.id.ll12Month).setBackgroundResource(R.drawable.bg_selected_premium)
            SELECTED_SKU = "sub_year_1"
        }

        findViewById<AppCompatTextView>(R.id.txtContinueBtn).setOnClickListener {
            onPurchaseClick(SELECTED_SKU)
        }
    }


    private fun initInAppPurchase() {
        try {
            // purchaseUpdateListener is declared further down but is already set by the time
            // onCreate runs. Pending purchases are enabled, so a purchase can arrive as PENDING,
            // and the listener does not count that as bought.
            billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build()
            billingClient!!.startConnection(object : BillingClientStateListener {
                // Runs for any setup result, including failures; checkSubscriptionList then does
                // nothing further unless its own query returns OK.
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.e("TAG", "onBillingSetupFinished:::: " + billingResult.debugMessage)
                    checkSubscriptionList()

                }

                // A lost connection is only logged here and not reopened, so later calls on
                // billingClient go to a disconnected client.
                override fun onBillingServiceDisconnected() {
                    Log.e("TAG", "onBillingServiceDisconnected::::: ")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getSKUDetails() {
        // Used only to match each returned product to its price view by position: index 0 is the
        // 3-month view, 1 the 6-month view and 2 the 12-month view.
        val skuList: MutableList<String> = ArrayList()
        skuList.add("sub_month_3")
        skuList.add("sub_month_6")
        skuList.add("sub_year_1")

        val productList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
        productList.add(QueryProductDetailsParams.Product.newBuilder()
            .setProductId("sub_month_3")
            .setProductType("subs")
            .build())
        productList.add(QueryProductDetailsParams.Product.newBuilder()
            .setProductId("sub_month_6")
            .setProductType("subs")
            .build())

        productList.add(QueryProductDetailsParams.Product.newBuilder()
            .setProductId("sub_year_1")
            .setProductType("subs")
            .build())
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        billingClient!!.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { billingResult, productDetailsList ->
            // Process the result.
            var i = 0
            // If the result is not OK or the list is empty, the price views keep their layout
            // text.
            if (billingResult.responseCode == BillingResponseCode.OK) {
                if (productDetailsList.isNotEmpty()) {
                    while (i < productDetailsList.size) {
                        try {
                            val skuDetails: ProductDetails? = productDetailsList[i]
                            // The result can arrive off the main thread, so the text change is
                            // posted to the UI thread. The price shown is from the first offer's
                            // first pricing phase.
                            runOnUiThread(Runnable {
                                if (skuDetails?.productId.equals(skuList[0])) {
                                    findViewById<AppCompatTextView>(R.id.txt3MonthPrice).text =
                                        skuDetails?.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                                } else if (skuDetails?.productId.equals(skuList[1])) {
                                    findViewById<AppCompatTextView>(R.id.txt6MonthPrice).text =
                                        skuDetails?.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                                } else if (skuDetails?.productId.equals(skuList[2])) {
                                    findViewById<AppCompatTextView>(R.id.txt12MonthPrice).text =
                                        skuDetails?.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        i++
                    }
                }
            }

        }
    }

    /**
     * Counts the purchase as bought when the result is OK and at least one returned purchase is
     * PURCHASED, or when the response is ITEM_ALREADY_OWNED. In both cases it sets the flag, opens
     * MainActivity and closes this screen; other results, such as a cancel or a pending purchase,
     * only lead to the recheck below.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            try {
                if (billingResult.responseCode == BillingResponseCode.OK &&
                    purchases?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true
                ) {
                    Util.setPref(
                        this,
                        "pref_key_purchase_status",
                        true
                    )
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java
                        )
                    )
                    finish()
                } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
                    Util.setPref(
                        this,
                        "pref_key_purchase_status",
                        true
                    )
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java
                        )
                    )
                    finish()
                }
                // Runs in every case, even after finish(), so a new purchase still gets
                // acknowledged and the stored flag is re-read from Play.
                checkSubscriptionList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    private fun checkSubscriptionList() {
        if (billingClient == null) {
            return
        }
        // Set to true only by a PURCHASED purchase that contains one of the three plan IDs.
        var isPurchased = false
        try {
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("subs").build(),
            ) { billingResult, purchaseDataList ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Log.e(
                        "",
                        "purchaseDataList::$purchaseDataList"
                    )
                    if (purchaseDataList.isNotEmpty()) {
                        for (purchaseData in purchaseDataList) {
                            if (purchaseData.purchaseState == Purchase.PurchaseState.PURCHASED &&
                                (purchaseData.products.contains("sub_month_3") || purchaseData.products.contains(
                                    "sub_month_6"
                                ) || purchaseData.products.contains(
                                    "sub_year_1"
                                ))
                            ) {
                                isPurchased = true
                            }
                            // Every PURCHASED subscription without acknowledgement is
                            // acknowledged, whatever its product ID; Play refunds purchases left
                            // unacknowledged. The result is only logged.
                            if (purchaseData.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                if (!purchaseData.isAcknowledged) {
                                    val acknowledgePurchaseParams =
                                        AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchaseData.purchaseToken)
                                    billingClient!!.acknowledgePurchase(
                                        acknowledgePurchaseParams.build()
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
                    // Overwrites the flag on every OK query, so it becomes false when no matching
                    // purchase is returned, for example after a subscription ends.
                    Util.setPref(
                        this@PremiumActivity,
                        "pref_key_purchase_status",
                        isPurchased
                    )
                    // Prices are requested only after an OK purchase query, so a failed query
                    // leaves them unfilled.
                    getSKUDetails()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the older SkuDetails query for the one selected ID, and the result of the flow it
     * launches is delivered to purchaseUpdateListener.
     */
    private fun onPurchaseClick(skuName: String) {
        val skuList: MutableList<String> = ArrayList()
        skuList.add(skuName)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient!!.querySkuDetailsAsync(
            params.build()
        ) { billingResult, skuDetailsList ->
            if (skuDetailsList!!.isNotEmpty()) {
                // The flow is launched on the UI thread using the first returned SkuDetails; if
                // the list is empty, nothing happens.
                runOnUiThread {
                    val flowParams = BillingFlowParams.newBuilder().setSkuDetails(
                        skuDetailsList[0]
                    ).build()
                    val responseCode =
                        billingClient!!.launchBillingFlow(this@PremiumActivity, flowParams).responseCode

                    Log.e("BillingFlow response", "" + responseCode)
                }
            }
        }
    }

    /**
     * Sets whether the status bar uses the light appearance, which gives dark icons; the call is
     * skipped if no insets controller is returned.
     */
    private fun setLightStatusBars(window: Window, enabled: Boolean) {
        WindowCompat.getInsetsController(
            window,
            window.decorView
        )?.isAppearanceLightStatusBars = enabled
    }
}
