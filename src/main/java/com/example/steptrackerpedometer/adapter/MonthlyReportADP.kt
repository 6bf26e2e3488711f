/*
 * Fills each row of a monthly report list with a date range and a total whose format depends on
 * the entry's title. The title is compared with the localized steps, water and sleep strings, so
 * an entry gets a matching branch only if it carries exactly one of those resource texts; any
 * other title falls through to the plain decimal path. Steps and water totals are rounded to whole
 * numbers, sleep totals go through the hours formatter, and the rest show the raw total with a
 * unit from Util.getChartUnit.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.fragment.ChartMonthFragment
import com.example.steptrackerpedometer.trackerservice.Util

import java.util.ArrayList

import kotlin.math.roundToInt

class MonthlyReportADP(private val mContext: Context, private val weekDataArray: ArrayList<ChartMonthFragment.StepsDataMonthly>) :
    RecyclerView.Adapter<MonthlyReportADP.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_monthly_report, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtDate.text = weekDataArray[position].startAndEndDate

        // Steps and water share the rounding path: a total of 1234.6 is shown as "1235".
        if (weekDataArray[position].title == mContext.getString(R.string.steps) || weekDataArray[position].title == mContext.getString(
                R.string.water
            )
        ) {
            // Steps rows reuse their own title as the label. Water rows are labelled with the
            // glasses string, since the water total counts glasses.
            val titleName : String =
                if (weekDataArray[position].title == mContext.getString(R.string.steps))
                    weekDataArray[position].title
                else
                    mContext.getString(R.string.glasses)
            holder.txtTotalSteps.text =
                weekDataArray[position].totalSteps.roundToInt().toString() + " " +
                       titleName
        } else if (weekDataArray[position].title == mContext.getString(R.string.sleep)) {
            // The total is hours + minutes / 100 (Sleep31DaysFragment): the digits before the
            // decimal point are shown as hours and the two after it as minutes.
            holder.txtTotalSteps.text =
               Util.formatSleepHours(weekDataArray[position].totalSteps) + " " +  weekDataArray[position].title
        } else {
            // Any other title shows the raw decimal total followed by its unit.
            holder.txtTotalSteps.text =
                weekDataArray[position].totalSteps.toString() + " " + Util.getChartUnit(mContext, weekDataArray[position].title)
        }

    }

    override fun getItemCount(): Int {
        return weekDataArray.size
    }


    /**
     * Finds both text views once, when the row is created, so each bind only sets text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDate: TextView = itemView.findViewById(R.id.txtDate)
        val txtTotalSteps: TextView = itemView.findViewById(com.zdwx.pedometer.counter.R.id.txtTotalSteps)

    }
}
