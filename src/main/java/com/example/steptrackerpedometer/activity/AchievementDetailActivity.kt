/*
 * Shows the medals of one achievement category and highlights the next one to earn. onCreate sets
 * up the view, then initGridView reads the medal images and category title from the intent and
 * works out the current total for that category: today's steps, whole days since the install date,
 * or rounded total distance. It marks each threshold from Util as done, gives the list to the grid
 * adapter, then picks the medal after the last reached one and calls setDesc. strType, set in
 * initGridView, steers both methods, so setDesc only works after it.
 */
package com.example.steptrackerpedometer.activity

import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.widget.GridView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.AchievementMedalADP
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.trackerservice.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

class AchievementDetailActivity : BaseActivity() {
    private lateinit var dbHelper: DataHelper
    /**
     * Category title from the intent, matched against the daily steps, total days and total
     * distance strings to choose both the total and the styling.
     */
    private var strType = ""
    /**
     * Thresholds for strType, each flagged done in initGridView, indexed in step with medalImages.
     */
    private lateinit var achievementCounts: ArrayList<AchievementCount>
    private var achievementMedalADP: AchievementMedalADP? = null
    /**
     * Drawable ids decoded from the intent; the same index picks a medal here and its threshold in
     * achievementCounts.
     */
    private lateinit var medalImages: ArrayList<Int>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_achievement_detail)
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        // Must exist before initGridView, which queries it for step and distance totals.
        dbHelper = DataHelper(this)
        initGridView()
        CommonConstantAd.loadBannerGoogleAd(this, findViewById(R.id.llAdView))
    }

    private fun initGridView() {
        if (intent.extras != null) {
            // The TypeToken carries the generic type ArrayList<Int> to Gson, which a plain class
            // literal would lose.
            medalImages = Gson().fromJson<ArrayList<Int>>(
                intent.getStringExtra("selected_achievement_data"),
                (object : TypeToken<ArrayList<Int>>() {}).type
            )
            // The !! throws if extras exist but target_type is absent.
            strType = intent.getStringExtra("target_type")!!
            findViewById<AppCompatTextView>(R.id.txtTitle).text = strType
        }

        var totalStepsCount: Int
        if (strType == (this@AchievementDetailActivity).getString(R.string.daily_steps)) {
            totalStepsCount =
                dbHelper.getTotalCountOfSteps(dbHelper.dailyRecordSteps, Util.getCurrentDate())
        } else if (strType == getString(R.string.total_days)) {
            // The install date comes from preferences and is parsed with the same helper as the
            // current date, so both differ only by elapsed time.
            val previousDate = Util.convertStringToDate(
                "${
                    Util.getPref(
                        this@AchievementDetailActivity, "install_date", ""
                    )
                }"
            )
            val currentDate =
                Util.convertStringToDate(Util.getCurrentDateWithFullFormat())

            // toDays truncates, so 36 hours gives 1 day.
            val diff = currentDate.time - previousDate.time
            totalStepsCount =
                TimeUnit.MILLISECONDS.toDays(diff).toInt()
            // A negative difference, when the install date is later than now, counts as zero days.
            if (totalStepsCount <= -1) totalStepsCount = 0
        } else if (strType == getString(R.string.total_distance)) {
            // Rounded to the nearest whole number, e.g. 4.6 becomes 5, before comparing with the
            // integer thresholds.
            totalStepsCount =
                dbHelper.getTotalCountOfDistance(dbHelper.dailyRecordDistance).roundToInt()

        } else {
            totalStepsCount = 0
        }

        achievementCounts = Util.getAchievementCountByPlanName(this, strType)
        // Index of the last reached achievement, -1 when none is reached
        var lastDoneIndex = -1
        // lastDoneIndex grows once per reached threshold, so it equals the last reached index only
        // while thresholds are in ascending order.
        for (position in achievementCounts.indices) {
            achievementCounts[position].isDone =
                totalStepsCount >= achievementCounts[position].count
            if (achievementCounts[position].isDone) lastDoneIndex++
        }
        // The adapter gets the list after every isDone flag is set, so the grid reflects the
        // current total.
        achievementMedalADP = AchievementMedalADP(this, medalImages, achievementCounts, strType)
        findViewById<GridView>(R.id.gridDailyGoals).adapter = achievementMedalADP
        Log.e(
            "TAG",
            "initGridView:totalStepsCount==>>>  " + totalStepsCount + "  " + Gson().toJson(
                achievementCounts
            ) + " "
        )

        // Example: thresholds 1000, 5000 and 10000 with 6000 steps give lastDoneIndex 1, so the 10000
        // medal is shown as the next one. With nothing reached, the first medal is shown.
        if (lastDoneIndex != -1) {
            // Stay on the last achievement once all of them are reached
            val nextIndex = if (lastDoneIndex + 1 < achievementCounts.size) lastDoneIndex + 1 else lastDoneIndex
            findViewById<AppCompatImageView>(R.id.imgCurrentMedal).setImageResource(
                medalImages[nextIndex]
            )
            setDesc(nextIndex, totalStepsCount)
        } else {
            // Nothing reached yet: the first medal is the next goal, which needs at least one
            // entry in medalImages.
            findViewById<AppCompatImageView>(R.id.imgCurrentMedal).setImageResource(
                medalImages[0]
            )
            setDesc(0, totalStepsCount)
        }
    }

    /**
     * pos indexes both lists. The text gives the remaining amount as count minus step, e.g. 10000
     * - 6000 = 4000 steps to go, and 0 once the count is passed. Types other than the three leave
     * the header untouched.
     */
    fun setDesc(pos: Int, step: Int) {
        // Each branch sets the type icon, the remaining-amount text, a background tint, the header
        // drawable, the medal border and the text colour for its category.
        if (strType==getString(R.string.daily_steps)) {
            findViewById<AppCompatImageView>(R.id.imgTotalType).setImageResource(
                R.drawable.ic_total_steps
            )
            // The target is shortened by convertThousandToK, while the remaining amount is written
            // in full.
            findViewById<AppCompatTextView>(R.id.txtTotalDesc).text =
                "" + (achievementCounts[pos].count  - step).coerceAtLeast(0)+" "+ getString(R.string.total_steps_desc) +" "+  Util.convertThousandToK(
                    achievementCounts[pos].count
                )
            // SRC_ATOP tints the existing background drawable with the category colour while
            // keeping its shape.
            findViewById<LinearLayout>(R.id.mainBgColor).background.setColorFilter(
                resources.getColor(R.color.achievementDailyDetail),
                PorterDuff.Mode.SRC_ATOP
            )
            findViewById<LinearLayout>(R.id.llMainHeader).setBackgroundResource(R.drawable.bg_chart_detail)
            findViewById<AppCompatImageView>(R.id.imgOuterBorder).setImageResource(
                R.drawable.ic_achievement_daily_outer
            )
            findViewById<AppCompatTextView>(R.id.txtTotalDesc).setTextColor(
                resources.getColor(
                    R.color.theme
                )
            )
        }

        else if (strType==getString(R.string.total_days)) {
            findViewById<AppCompatImageView>(R.id.imgTotalType).setImageResource(
                R.drawable.ic_total_days
            )
            // Here step is whole days since install, so the remaining amount is in days.
            findViewById<AppCompatTextView>(R.id.txtTotalDesc).text =
                "" + (achievementCounts[pos].count - step).coerceAtLeast(0) +" "+ getString(R.string.total_days_desc) +" "+  achievementCounts[pos].count+" "+ getString(R.string._days)
            findViewById<LinearLayout>(R.id.mainBgColor).background.setColorFilter(
                resources.getColor(R.color.achievementDailyDaysDetail),
                PorterDuff.Mode.SRC_ATOP
            )
            findViewById<LinearLayout>(R.id.llMainHeader).setBackgroundResource(R.drawable.bg_chart_days_detail)
            findViewById<AppCompatImageView>(R.id.imgOuterBorder).setImageResource(
                R.drawable.ic_achievement_daily_outer_days
            )
            findViewById<AppCompatTextView>(R.id.txtTotalDesc).setTextColor(
                resources.getColor(
                    R.color.startColorDays
                )
            )
        }
        else if (strType==getString(R.string.total_distance)) {
            findViewById<AppCompatImageView>(R.id.imgTotalType).setImageResource(
                R.drawable.ic_total_distance
            )
            // step is the rounded distance total, so the remaining amount is a whole number.
            findViewById<AppCompatTextView>(R.id.txtTotalDesc).text =
                "" + (achievementCounts[pos].count - step ).coerceAtLeast(0)+" "+ getString(R.string.total_distance_desc) +" "+ achievementCounts[pos].count+" "+ getString(R.string._km)
            findViewById<LinearLayout>(R.id.mainBgColor).background.setColorFilter(
                resources.getColor(R.color.achievementDailyDistanceDetail),
                PorterDuff.Mode.SRC_ATOP
            )
            findViewById<LinearLayout>(R.id.llMainHeader).setBackgroundResource(R.drawable.bg_chart_distance_detail)
            findViewById<AppCompatImageView>(R.id.imgOuterBorder).setImageResource(
                R.drawable.ic_achievement_daily_outer_distance
            )
            findViewById<AppCompatTextView>(R.id.txtTotalDesc).setTextColor(
                resources.getColor(
                    R.color.startColorDistance
                )
            )
        }
    }
}
