/*
 * Hosts a Day/Week/Month tabbed chart screen for one metric, whose name arrives in "chartTypeStep"
 * and becomes the title. initTabLayout builds the pager adapter with one fragment per period, each
 * built with that same metric string, and links the tab strip to the pager. sendData lets other
 * code move the pager to a tab and hand a data string to the day or week fragment there. A banner
 * ad is loaded into llAdView after setup.
 */
package com.example.steptrackerpedometer.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.ChartFragmentADP
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.fragment.ChartDayFragment
import com.example.steptrackerpedometer.fragment.ChartMonthFragment
import com.example.steptrackerpedometer.fragment.ChartWeekFragment
import com.google.android.material.tabs.TabLayout

class ChartDetailActivity : BaseActivity() {
    private lateinit var chartFragmentADP: ChartFragmentADP
    private var strChartType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart_detail)

        // strChartType must be set before initTabLayout runs, because the fragments are
        // constructed with it; without extras they receive the empty string.
        if (intent.extras != null) {
            strChartType = intent.getStringExtra("chartTypeStep")!!
            findViewById<AppCompatTextView>(R.id.txtTitle).text = strChartType
            Log.e("TAG", "onCreate:::strChartType==>> $strChartType")
        }

        initTabLayout()

        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener(View.OnClickListener {
            finish()
        })

        val llAdView: RelativeLayout = findViewById(R.id.llAdView)
        CommonConstantAd.loadBannerGoogleAd(this, llAdView)
    }

    private fun initTabLayout() {
        chartFragmentADP = ChartFragmentADP(supportFragmentManager, this@ChartDetailActivity)
        // The order of addFragment calls fixes the page positions (0 Day, 1 Week, 2 Month), which
        // sendData depends on.
        chartFragmentADP.addFragment(ChartDayFragment(strChartType), "Day")
        chartFragmentADP.addFragment(ChartWeekFragment(strChartType), "Week")
        chartFragmentADP.addFragment(ChartMonthFragment(strChartType), "Month")

        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = chartFragmentADP
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(findViewById(R.id.viewpager))
    }

    fun sendData(pos: Int, data: String) {
        // Finds the page by a tag of the form "android:switcher:<pager id>:<pos>"; when no
        // fragment carries that tag the result is null and the data is not delivered, though the
        // pager still moves.
        val fragment =
            supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pos)
        val vPager = findViewById<ViewPager>(R.id.viewpager)
        vPager.currentItem = pos
        // Only positions 0 and 1 receive data, so pos 2 only switches the tab; the casts rely on
        // pages 0 and 1 being the day and week fragments added in initTabLayout.
        if (fragment != null && pos == 0) {
            (fragment as ChartDayFragment).getData(data)
        } else if (fragment != null && pos == 1) {
            (fragment as ChartWeekFragment).getData(data)
        }
    }
}
