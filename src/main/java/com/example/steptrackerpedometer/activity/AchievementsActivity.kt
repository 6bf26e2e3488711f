/*
 * Lists the three achievement categories in a vertical RecyclerView. initRv builds one DailyData
 * per category, pairing an icon drawable with a title string, and hands them to AchievementADP in
 * a fixed order: daily steps, total days, total distance. These titles are the same strings
 * AchievementDetailActivity matches its category against.
 */
package com.example.steptrackerpedometer.activity

import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.AchievementADP
import com.example.steptrackerpedometer.custom.CommonConstantAd

class AchievementsActivity : BaseActivity() {

    private lateinit var achievementCounts: ArrayList<AchievementCount>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_achievements)
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        initRv()
        CommonConstantAd.loadBannerGoogleAd(this, findViewById(R.id.llAdView))
    }

    private fun initRv() {
        achievementCounts = ArrayList()
        var planList = ArrayList<DailyData>()
        planList.add(DailyData(R.drawable.ic_total_steps, getString(R.string.daily_steps)))
        planList.add(DailyData(R.drawable.ic_total_days, getString(R.string.total_days)))
        planList.add(DailyData(R.drawable.ic_total_distance, getString(R.string.total_distance)))

        val adapter = AchievementADP(this, planList)
        // setHasFixedSize fits here because the list always holds the same three entries.
        findViewById<RecyclerView>(R.id.rvAchievement).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvAchievement).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAchievement).adapter = adapter
    }

    /**
     * Holder of an icon drawable id and a title; being inner, each instance keeps a reference to
     * the activity.
     */
    inner class DailyData(
        var mainIcon: Int, var title: String
    )
}
