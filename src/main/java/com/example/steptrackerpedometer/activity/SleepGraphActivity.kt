/*
 * Shows sleep history as two swipeable graph pages, a week and a month, and loads a banner ad
 * under them. onCreate wires the back button, then initTabLayout builds the pager adapter, fills
 * it with both fragments, and hands the pager to the tab strip.
 */
package com.example.steptrackerpedometer.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.SleepGraphFragmentADP
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.fragment.Sleep31DaysFragment
import com.example.steptrackerpedometer.fragment.Sleep7DaysFragment
import com.google.android.material.tabs.TabLayout

class SleepGraphActivity : BaseActivity() {

    private lateinit var sleepGraphFragmentADP: SleepGraphFragmentADP


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_graph)

        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        initTabLayout()
        CommonConstantAd.loadBannerGoogleAd(this, findViewById<RelativeLayout>(R.id.llAdView))
    }

    private fun initTabLayout() {
        sleepGraphFragmentADP = SleepGraphFragmentADP(supportFragmentManager, this)

        // The order of the addFragment calls sets the page order: Week is position 0 and opens
        // first, and Month is position 1.
        sleepGraphFragmentADP.addFragment(Sleep7DaysFragment(), "Week")
        sleepGraphFragmentADP.addFragment(Sleep31DaysFragment(), "Month")

        val viewPager = findViewById<View>(R.id.sleepViewPager) as ViewPager
        viewPager.adapter = sleepGraphFragmentADP

        val tabLayout = findViewById<View>(R.id.tabLayoutSleep) as TabLayout

        // Linking happens after the pager has its adapter, so the tab strip can build one tab per
        // page from the adapter's page titles.
        tabLayout.setupWithViewPager(findViewById(R.id.sleepViewPager))
    }
}
