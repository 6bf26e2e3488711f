/*
 * Fills a fixed grid of four medal cells for one plan. Each cell reads the same index from three
 * parallel lists: earned images, AchievementCount flags and disabled images. An earned medal shows
 * its normal image with the overlay hidden. A locked one shows its disabled image with the overlay
 * shown.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.AchievementCount
import com.example.steptrackerpedometer.database.DataHelper

class AchievementMainADP(
    private var mContext: Context,
    private var data: ArrayList<Int>,
    private var achievementCounts: ArrayList<AchievementCount>,
    private var dataArrayImgDisable: ArrayList<Int>
) : RecyclerView.Adapter<AchievementMainADP.ViewHolder>() {

    lateinit var dbHelper: DataHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_achivement_main, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All three lists need at least four entries, because getItemCount is fixed at 4 and every
        // position indexes them directly. Both branches set the overlay's visibility so that a
        // recycled holder never keeps the previous cell's state.
        if (achievementCounts[position].isDone) {
            holder.llTransparent.visibility = View.GONE
            holder.imgAchievementMain.setImageResource(data[position])
        } else {
            holder.imgAchievementMain.setImageResource(dataArrayImgDisable[position])
            holder.llTransparent.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return 4 // fixed number of medals per plan
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgAchievementMain: ImageView = itemView.findViewById(R.id.imgAchievementMain)
        val llTransparent: LinearLayout = itemView.findViewById(R.id.llTransparent)
    }
}
