/*
 * Lists one day's time-stamped records. The first row also carries a header with the day's date
 * and the sum of every row's value. Steps and water values are shown as rounded whole numbers and
 * other kinds as raw decimals, chosen by comparing the title with localized strings. The unit
 * label comes from Util.getChartUnit.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.SeeAllRecordsActivity
import com.example.steptrackerpedometer.trackerservice.Util

import java.util.ArrayList

import kotlin.math.roundToInt

class SeeAllDataADP(private val mContext: Context, private val seeAllDataArray: ArrayList<SeeAllRecordsActivity.SeeAllData>) :
    RecyclerView.Adapter<SeeAllDataADP.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_seel_all_data, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The sum covers the whole list on every bind, so the header is correct whichever row is
        // bound. For example, values 1.5 and 2.25 give 3.75, shown as "4" for steps or water and
        // as "3.75" otherwise.
        var totalSteps = 0f
        for (i in 0 until seeAllDataArray.size) {
            totalSteps += seeAllDataArray[i].steps
        }
        // Only position 0 shows the header. Visibility is set in both branches because a recycled
        // holder may come from a row that showed it.
        if (position == 0) {
            holder.llHeaderView.visibility = View.VISIBLE
            // The header date is read from the first record only.
            holder.txtTodayDate.text =
                Util.convertToStrMonthDate(seeAllDataArray[position].todayDate)
            Log.e("TAG", "onBindViewHolder:seeAllDataArray[position].title==>>  " + seeAllDataArray[position].title)
            if (seeAllDataArray[position].title == mContext.getString(R.string.steps) || seeAllDataArray[position].title == mContext.getString(
                    R.string.water)) {
                holder.txtTotalSteps.text = totalSteps.roundToInt().toString()
            } else {
                holder.txtTotalSteps.text = totalSteps.toString()
            }

        } else {
            holder.llHeaderView.visibility = View.GONE
        }

        holder.txtTime.text = seeAllDataArray[position].time
        // Per-row values follow the same rounding rule as the header total, so a steps value of
        // 12.6 shows as "13".
        if (seeAllDataArray[position].title == mContext.getString(R.string.steps) || seeAllDataArray[position].title == mContext.getString(
                R.string.water)) {
            holder.txtHourlySteps.text = seeAllDataArray[position].steps.roundToInt().toString()
        } else {
            holder.txtHourlySteps.text = seeAllDataArray[position].steps.toString()
        }

        // Rows are labelled with their unit (minutes, kcal, km or miles, glasses) in both the row
        // and the header.
        val unit = Util.getChartUnit(mContext, seeAllDataArray[position].title)
        holder.txtTitle.text = unit
        holder.txtMainTitle.text = unit
    }

    override fun getItemCount(): Int {
        return seeAllDataArray.size
    }


    /**
     * Looks up all seven views once per holder. The header views exist in every row and are only
     * hidden when not needed.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llHeaderView: LinearLayout = itemView.findViewById(R.id.llHeaderView)
        val txtTime: TextView = itemView.findViewById(R.id.txtTime)
        val txtHourlySteps: TextView = itemView.findViewById(R.id.txtHourlySteps)
        val txtTodayDate: TextView = itemView.findViewById(com.zdwx.pedometer.counter.R.id.txtTodayDate)
        val txtTotalSteps: TextView = itemView.findViewById(com.zdwx.pedometer.counter.R.id.txtTotalSteps)
        val txtTitle: TextView = itemView.findViewById(com.zdwx.pedometer.counter.R.id.txtTitle)
        val txtMainTitle: TextView = itemView.findViewById(R.id.txtMainTitle)

    }
}
