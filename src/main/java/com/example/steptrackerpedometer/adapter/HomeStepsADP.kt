/*
 * A RecyclerView adapter shows home-screen summary rows (icon, title, value, subtitle) built from
 * HomeFragment.HomeStepsData items, whose contents are swapped wholesale through addAll. Binding
 * picks which text views show and the title size by comparing each row's type with localized
 * resource strings. A tap either goes through CommonConstantAd.countMainSubAdFunction, when the
 * network is available, or straight to moveToScreen. moveToScreen then picks the destination
 * activity by matching the row's subtitle against more resource strings.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.AchievementsActivity
import com.example.steptrackerpedometer.activity.ChartDetailActivity
import com.example.steptrackerpedometer.activity.SleepActivity
import com.example.steptrackerpedometer.activity.WaterTrackerActivity
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.fragment.HomeFragment
import com.example.steptrackerpedometer.interfaces.FireADS
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.CommonUtility

class HomeStepsADP(private val mContext: Context) :
    RecyclerView.Adapter<HomeStepsADP.ViewHolder>() {

    /**
     * Private backing list; only addAll changes its contents, and it copies the caller's items in,
     * so the caller's list itself is not kept.
     */
    private val data = ArrayList<HomeFragment.HomeStepsData>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_home_steps, parent, false)
        return ViewHolder(v)
    }

    /**
     * Clears the current rows, then copies every item of mData and redraws all rows. If the copy
     * throws, the error is reported and the list may be left empty or partly filled.
     */
    fun addAll(mData: java.util.ArrayList<HomeFragment.HomeStepsData>) {
        try {
            data.clear()
            data.addAll(mData)
        } catch (e: Exception) {
            CommonUtility.sendExceptionReport(e)
        }
        // Sits outside the try so the view is refreshed even after a failed copy.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HomeStepsADP.ViewHolder, position: Int) {
        // This local shadows the field, so inside this method and its click listener "data" is the
        // single row item.
        val data = data[position]
        // Type is compared with the localized "all" string, so it must come from the same
        // resources. Such rows show title, value and subtitle; every other type shows the title
        // only.
        if (data.type == mContext.resources.getString(R.string.all)) {
            holder.txtMainTitle.visibility = View.VISIBLE
            holder.txtValue.visibility = View.VISIBLE
            holder.txtSubTitle.visibility = View.VISIBLE
        } else {
            holder.txtMainTitle.visibility = View.VISIBLE
            holder.txtValue.visibility = View.GONE
            holder.txtSubTitle.visibility = View.GONE
        }

        holder.icon.setImageResource(data.icon)
        holder.txtMainTitle.text = data.title
        holder.txtValue.text = data.value

        // Rows of the "only" type get a title size read from a dimension and applied as raw
        // pixels; other rows get back the layout's 16sp.
        if (data.type == mContext.resources.getString(R.string.only)) {
            holder.txtMainTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimension(R.dimen._15sdp)
            )
        } else holder.txtMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        holder.txtSubTitle.text = data.subTitle

        // Each row's listener captures its own item, so the tap navigates for the row that was
        // bound.
        holder.itemView.setOnClickListener {
            if (Util.isNetworkAvailable(mContext)) {
                // Online, navigation happens only when the ad helper calls fireScreen back.
                // Offline, the helper is skipped entirely.
                CommonConstantAd.countMainSubAdFunction(mContext, true, object : FireADS {
                    override fun fireScreen() {
                        moveToScreen(data)
                    }

                })
            } else {
                moveToScreen(data)
            }
        }

    }

    /**
     * Branches are tried in order and the first subtitle match wins; an unmatched subtitle does
     * nothing. The four chart subtitles all open ChartDetailActivity with a "chartTypeStep" extra
     * naming the chart, for example a "kcal" subtitle sends the calories string. Distance is
     * matched against Util.getDistanceType, so the expected text depends on the user's unit
     * setting.
     */
    fun moveToScreen(item: HomeFragment.HomeStepsData) {
        var subTitle: String
        var mIntentScreen: Intent
        subTitle = item.subTitle
        if (subTitle == mContext.getString(R.string.steps)) {
            mIntentScreen = Intent(mContext, ChartDetailActivity::class.java)
            mIntentScreen.putExtra("chartTypeStep", mContext.getString(R.string.steps))
            mContext.startActivity(mIntentScreen)
        } else if (subTitle == mContext.getString(R.string.kcal)) {
            mIntentScreen = Intent(mContext, ChartDetailActivity::class.java)
            mIntentScreen.putExtra("chartTypeStep", mContext.getString(R.string.calories))
            mContext.startActivity(mIntentScreen)
        } else if (subTitle == Util.getDistanceType(mContext)) {
            mIntentScreen = Intent(mContext, ChartDetailActivity::class.java)
            mIntentScreen.putExtra("chartTypeStep", mContext.getString(R.string.distance))
            mContext.startActivity(mIntentScreen)
        } else if (subTitle == mContext.getString(R.string.hrs_min)) {
            mIntentScreen = Intent(mContext, ChartDetailActivity::class.java)
            mIntentScreen.putExtra("chartTypeStep", mContext.getString(R.string.times))
            mContext.startActivity(mIntentScreen)
        } else if (subTitle == mContext.getString(R.string.sleep)) {
            mIntentScreen = Intent(mContext, SleepActivity::class.java)
            mContext.startActivity(mIntentScreen)
        } else if (subTitle == mContext.getString(R.string.water)) {
            mIntentScreen = Intent(mContext, WaterTrackerActivity::class.java)
            mContext.startActivity(mIntentScreen)
        } else if (subTitle == mContext.getString(R.string.achievements)) {
            mIntentScreen = Intent(mContext, AchievementsActivity::class.java)
            mContext.startActivity(mIntentScreen)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Looks up the four child views once per inflated row so binding does not search the view tree
     * again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.imgIcon)
        val txtMainTitle: TextView = itemView.findViewById(R.id.txtMainTitle)
        val txtValue: TextView = itemView.findViewById(R.id.txtValue)
        val txtSubTitle: TextView = itemView.findViewById(R.id.txtSubTitle)
    }
}
