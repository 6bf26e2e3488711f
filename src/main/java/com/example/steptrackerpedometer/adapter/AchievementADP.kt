/*
 * Builds one row per plan in the DailyData list and shows that plan's medals in a nested grid. For
 * each row it works out a progress number from DataHelper or from the stored install date,
 * depending on which of three string-resource titles the row matches. It then marks each
 * AchievementCount as done when that number reaches the medal's count, and hands those flags to a
 * new AchievementMainADP. Tapping a row opens AchievementDetailActivity with the plan title and
 * the earned-medal images as JSON. The dbHelper and achievementMainADP fields are replaced on
 * every bind, so they hold whatever belonged to the last row bound.
 */
package com.example.steptrackerpedometer.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.AchievementDetailActivity
import com.example.steptrackerpedometer.activity.AchievementsActivity
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.trackerservice.Util
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class AchievementADP(
    private val mContext: Context,
    private var data: ArrayList<AchievementsActivity.DailyData>
) :
    RecyclerView.Adapter<AchievementADP.ViewHolder>() {

    lateinit var dbHelper: DataHelper
    lateinit var achievementMainADP: AchievementMainADP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_achievement, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Two image lists are looked up by plan title: arrayListMedalGet for earned medals and
        // arrayListMedalDisable for locked ones; the nested adapter reads both by the same index.
        val arrayListMedalGet = Util.getAchievementMedalByPlanName(mContext, data[position].title)
        val arrayListMedalDisable =
            Util.getAchievementMedalByPlanNameDisable(mContext, data[position].title)

        dbHelper = DataHelper(mContext)


        // The listener captures this bind's medal list and position. mContext must be an Activity,
        // or the cast in the listener throws ClassCastException.
        holder.llItemAchievement.setOnClickListener {
            val intent = Intent(mContext, AchievementDetailActivity::class.java).apply {
                putExtra("selected_achievement_data", Gson().toJson(arrayListMedalGet))
                putExtra("target_type", this@AchievementADP.data[position].title)
            }
            (mContext as Activity).startActivity(intent)
        }


        holder.txtPlanName.text = data[position].title
        holder.imgPlan.setImageResource(data[position].mainIcon)

        // Stays 0 when the title matches none of the three branches, so every medal then shows as
        // not done.
        var selectedValue = 0

        // Titles are matched against localized string resources, so DailyData titles must come
        // from those same resources to reach any branch.
        when (data[position].title) {
            mContext.getString(R.string.daily_steps) -> {
                // Today's step total, taken from the daily step record table for the current date.
                selectedValue =
                    dbHelper.getTotalCountOfSteps(dbHelper.dailyRecordSteps, Util.getCurrentDate())
                holder.txtPlanName.setTextColor(mContext.resources.getColor(R.color.theme))
                holder.imgNext.setColorFilter(
                    ContextCompat.getColor(mContext, R.color.theme),
                    PorterDuff.Mode.SRC_IN
                )
            }

            mContext.getString(R.string.total_days) -> {
                val installDate =
                    Util.convertStringToDate(
                        Util.getPref(
                            mContext,
                            "install_date",
                            ""
                        ).toString()
                    )
                val currentDate =
                    Util.convertStringToDate(Util.getCurrentDateWithFullFormat())

                // Elapsed milliseconds since install; toDays truncates, so a gap of 36 hours gives
                // 1 day.
                val diff: Long = currentDate.time - installDate.time

                selectedValue = TimeUnit.MILLISECONDS.toDays(diff).toInt()

                // An install date later than the current date gives a negative day count, which is
                // clamped to 0.
                if (selectedValue <= -1)
                    selectedValue = 0

                holder.txtPlanName.setTextColor(mContext.resources.getColor(R.color.endColorDays))
                holder.imgNext.setColorFilter(
                    ContextCompat.getColor(mContext, R.color.startColorDays),
                    PorterDuff.Mode.SRC_IN
                )
            }

            mContext.getString(R.string.total_distance) -> {
                // The stored distance total is rounded to the nearest integer (12.5 becomes 13) so
                // it can be compared with whole-number medal counts.
                selectedValue =
                    dbHelper.getTotalCountOfDistance(dbHelper.dailyRecordDistance)
                        .roundToInt()

                holder.txtPlanName.setTextColor(mContext.resources.getColor(R.color.endColorDistance))
                holder.imgNext.setColorFilter(
                    ContextCompat.getColor(mContext, R.color.startColorDistance),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

        //Select Medal
        val achievementCounts = Util.getAchievementCountByPlanName(mContext, data[position].title)
        // The loop variable shadows the data field and sets the flag on each AchievementCount.
        // With selectedValue 7500 and counts 1000, 5000 and 10000, only the first two are marked
        // done.
        for (data in achievementCounts) {
            data.isDone = selectedValue >= data.count
        }
        achievementMainADP =
            AchievementMainADP(mContext, arrayListMedalGet, achievementCounts, arrayListMedalDisable)
        // Four columns match the four medals that AchievementMainADP always reports.
        holder.rvAchievementUnder.layoutManager = GridLayoutManager(mContext, 4)
        holder.rvAchievementUnder.setHasFixedSize(true)
        holder.rvAchievementUnder.adapter = achievementMainADP

    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llItemAchievement: LinearLayout = itemView.findViewById(R.id.llItemAchievement)
        val txtPlanName: TextView = itemView.findViewById(R.id.txtPlanName)
        val imgPlan: ImageView = itemView.findViewById(R.id.imgPlan)
        val imgNext: ImageView = itemView.findViewById(com.zdwx.pedometer.counter.R.id.imgNext)
        val cardAchievement: CardView = itemView.findViewById(R.id.cardAchievement)
        val rvAchievementUnder: RecyclerView = itemView.findViewById(R.id.rvAchievementUnder)
    }
}
