/*
 * Feeds a grid of medal images for one plan type, given as strType, and reuses convertView when
 * the grid supplies one. A medal whose AchievementCount is not done is covered by a translucent
 * overlay. Tapping an earned medal opens AchievementsGetActivity with the medal image resource,
 * the plan type and a message built from the medal's count and a unit chosen by matching strType
 * against the same three string resources the achievement list uses.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.AchievementCount
import com.example.steptrackerpedometer.activity.AchievementsGetActivity
import com.example.steptrackerpedometer.trackerservice.Util

/**
 * Resource id 0 is passed because getView inflates its own layout; data and achievementCounts
 * are read at the same index.
 */
class AchievementMedalADP(
    context: Context,
    private val data: ArrayList<Int>,
    private val achievementCounts: ArrayList<AchievementCount>,
    private val strType: String
) :
    ArrayAdapter<Int>(context, 0, data) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates a new cell only when no recycled view is passed in.
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_grid_medal, parent, false)
        }

        val medalCard = view!!.findViewById<CardView>(R.id.medalCard)
        val llTransparent = view.findViewById<LinearLayout>(R.id.relativeTransparent)


            // Both branches set visibility, because a recycled view would otherwise keep the
            // overlay state of an earlier position.
            if (achievementCounts[position].isDone) {
                llTransparent.visibility = View.GONE
            } else {
                llTransparent.visibility = View.VISIBLE
            }

        // A new listener is attached on every call, so a recycled view never keeps a stale
        // position. Taps on medals that are not done do nothing.
        medalCard.setOnClickListener {

            if (achievementCounts[position].isDone) {
                val intent = Intent(context, AchievementsGetActivity::class.java).apply {
                    putExtra("selected_achievement_image", this@AchievementMedalADP.data[position])
                    putExtra("target_type", strType)
                    putExtra(
                        "selected_achievement_message",
                        when (strType) {
                            // Steps use Util.convertThousandToK for the count, while days and
                            // distance print the raw count followed by their unit string. Each
                            // message ends with "!", and an unmatched type sends an empty message.
                            context.getString(R.string.daily_steps) -> "${context.getString(R.string.selected_achi_message)} ${
                                Util.convertThousandToK(achievementCounts[position].count) + " " + context.getString(
                                    R.string.steps
                                )
                            }!"
                            context.getString(R.string.total_days) -> "${context.getString(R.string.selected_achi_message)} ${achievementCounts[position].count} ${context.getString(R.string._days)}!"
                            context.getString(R.string.total_distance) -> "${context.getString(R.string.selected_achi_message)} ${achievementCounts[position].count} ${context.getString(R.string._km)}!"
                            else -> ""
                        }
                    )
                }

                // Starts the activity through the adapter's context rather than an Activity
                // reference.
                context.startActivity(intent)
            }
        }

        // The image is set on every call, so recycled cells always show this position's medal.
        val imgAchievementSub = view.findViewById<ImageView>(R.id.imgAchievementSub)
        imgAchievementSub.setImageResource(data[position])

        return view
    }

    /**
     * achievementCounts must be at least as long as data, since both are read by the same
     * position.
     */
    override fun getCount(): Int {
        return data.size
    }
}
