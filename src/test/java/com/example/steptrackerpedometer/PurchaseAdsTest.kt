/*
 * Robolectric tests that drive the splash, premium, main and achievements screens to check the
 * stored purchase flag and the two ad paths, banner and interstitial. Each test builds activities
 * through Robolectric and advances the main looper with idle, so posted work and timeouts run. It
 * then reads the result from Util's preferences, the shadow activity's started intents and the
 * latest shown dialog. Purchases placed in BillingClient.testPurchases are what the billing path
 * sees. reset clears that list, destroys any MainActivity a test built and restores the two
 * Constant ad fields, because all of these live for the whole process and would carry into the
 * next test.
 */
package com.example.steptrackerpedometer

import android.app.Activity
import android.app.ProgressDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.steptrackerpedometer.activity.AchievementsActivity
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.activity.PremiumActivity
import com.example.steptrackerpedometer.activity.SplashActivity
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Purchase and ads (issue 13): billing answers unpaid; bought, ads are skipped; no screen waits for an ad. */
@RunWith(RobolectricTestRunner::class)
class PurchaseAdsTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Held so reset can tear down the MainActivity built by tapAchievementsAtAdTurn; it stays null
     * in a test that builds none.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun reset() {
        main?.pause()?.stop()?.destroy() // leaves no listener on the process-held sign-in
        BillingClient.testPurchases.clear()
        // Puts back ads off and a click count of 1, the state the other tests start from.
        Constant.STATUS_ENABLE_DISABLE = "Disable"
        Constant.TOTAL_MAIN_COUNT = 1
    }

    /**
     * Runs everything queued on the main looper within the given span of simulated time, one
     * second by default; the unpaid test needs idle(3) to pass the ad wait.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Collects the text of every TextView under view, depth first in child order, so a row can be
     * checked for a label however deeply it is nested.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    @Test
    fun splashAndPremiumStayUnpaid() {
        // a flag left set: the billing answer (no purchases) replaces it
        Util.setPref(ctx, Constant.PREF_KEY_PURCHASE_STATUS, true)
        // With testPurchases empty, the billing answer seen by the splash screen must turn the
        // pre-set flag back to false.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        assertFalse(Util.isPurchased(ctx))

        Util.setPref(ctx, Constant.PREF_KEY_PURCHASE_STATUS, true)
        // The flag is set again so the premium screen's own billing query is seen clearing it too.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        assertFalse(Util.isPurchased(ctx))
        // Each plan row must be shown and must carry its plan label somewhere among its texts.
        for ((row, plan) in listOf(R.id.ll3Month to R.string.plan_3_months, R.id.ll6Month to R.string.plan_6_months, R.id.ll12Month to R.string.plan_12_months)) {
            assertTrue(premium.findViewById<View>(row).isShown)
            assertTrue(texts(premium.findViewById(row)).contains(ctx.getString(plan)))
        }
        // Choosing the yearly plan and pressing continue with no purchase completing must leave
        // the flag off, start no activity and keep the screen open.
        premium.findViewById<View>(R.id.ll12Month).performClick()
        premium.findViewById<View>(R.id.txtContinueBtn).performClick()
        idle()
        assertFalse(Util.isPurchased(ctx))
        assertNull(shadowOf(premium).nextStartedActivity)
        assertFalse(premium.isFinishing)
    }

    /** Ads on, the main-click count at its threshold: the profile tab's achievements row is tapped. */
    private fun tapAchievementsAtAdTurn(): Activity {
        // Ads enabled and the count equal to MAIN_CLICK_COUNT put the next click on the branch
        // that would show an interstitial.
        Constant.STATUS_ENABLE_DISABLE = Constant.ENABLE
        Constant.TOTAL_MAIN_COUNT = Constant.MAIN_CLICK_COUNT
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        // Child 2 of the bottom navigation opens the tab holding llAchievement.
        main.findViewById<ViewGroup>(R.id.nav_view).getChildAt(2).performClick()
        idle()
        // Drops launches made during setup, so bannerOfNext reads only the achievements launch.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.llAchievement).performClick()
        return main
    }

    /** Follows the started achievements screen and returns its banner container. */
    private fun bannerOfNext(main: Activity): ViewGroup {
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AchievementsActivity::class.java.name, next.component!!.className)
        // The captured intent is replayed into a real AchievementsActivity so its banner code
        // runs.
        val screen = Robolectric.buildActivity(AchievementsActivity::class.java, next).setup().get()
        idle()
        return screen.findViewById(R.id.llAdView)
    }

    @Test
    fun boughtSkipsBannerAndInterstitial() {
        // A purchased subscription that the splash path is expected to store as bought and to
        // acknowledge.
        val purchase = Purchase(listOf("sub_year_1"), Purchase.PurchaseState.PURCHASED, "token-1")
        BillingClient.testPurchases.add(purchase)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        assertTrue(Util.isPurchased(ctx))
        assertTrue(purchase.isAcknowledged)

        // no interstitial: the screen opens at once, with no wait behind a progress dialog
        val main = tapAchievementsAtAdTurn()
        assertFalse(ShadowDialog.getLatestDialog() is ProgressDialog)
        val banner = bannerOfNext(main)
        // Bought, the banner container is hidden and empty, and the click count is back at 1
        // instead of staying at the threshold.
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, banner.childCount)
        assertEquals(1, Constant.TOTAL_MAIN_COUNT)
    }

    @Test
    fun unpaidAdsNeverBlockAScreen() {
        val main = tapAchievementsAtAdTurn()
        // Unpaid, the interstitial path shows a progress dialog and holds back the launch until an
        // ad arrives or the wait ends.
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress is ProgressDialog && progress.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
        // no ad comes: after the 3 s wait the screen opens all the same; the banner's failed load hides it
        idle(3)
        // Three simulated seconds later the dialog is dismissed and the achievements screen has
        // been started anyway.
        assertFalse(progress.isShowing)
        assertEquals(View.GONE, bannerOfNext(main).visibility)
    }
}
