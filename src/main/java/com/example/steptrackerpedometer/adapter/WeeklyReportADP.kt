/*
 * Binds a list of WeeklyDateWiseData to report rows; the list is held as given and only read here.
 * Each bind formats the date with Util.convertDateToDateMonthName and picks the number's format by
 * comparing the row's title with localized strings, so titles must come from the same string
 * resources in the same locale to match. A click reports the bound position and the raw date to
 * the OnClick listener.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.databinding.ItemMonthlyReportBinding
import com.example.steptrackerpedometer.fragment.WeeklyDateWiseData
import com.example.steptrackerpedometer.trackerservice.Util

import java.util.ArrayList

import kotlin.math.roundToInt

/**
 * One row per day of the week: the day's date and its value with the unit its title names. A tap
 * hands back the row's date as it was given (dd/MM/yyyy).
 */
class WeeklyReportADP(
    private val mContext: Context,
    private val weekDataArray: ArrayList<WeeklyDateWiseData>,
    private val onClick: OnClick
) : RecyclerView.Adapter<WeeklyReportADP.ViewHolder>() {

    interface OnClick {
        fun onClick(position: Int, date: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMonthlyReportBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = weekDataArray[position]
        holder.binding.txtDate.text = Util.convertDateToDateMonthName(data.date)

        // Sleep goes through Util.formatSleepHours and is followed by the title itself; calories
        // and distance keep their fraction and get the chart unit; any other title, such as steps,
        // is rounded to the nearest whole number, so 1234.6 shows as 1235.
        holder.binding.txtTotalSteps.text = when (data.title) {
            // Sleep is hours + minutes / 100 (Sleep7DaysFragment).
            mContext.getString(R.string.sleep_hours) -> "${Util.formatSleepHours(data.steps)} ${data.title}"
            mContext.getString(R.string.calories), mContext.getString(R.string.distance) ->
                "${data.steps} ${Util.getChartUnit(mContext, data.title)}"
            else -> "${data.steps.roundToInt()} ${Util.getChartUnit(mContext, data.title)}"
        }

        // position and data are captured at bind time, so the click reports the row as it was
        // bound.
        holder.itemView.setOnClickListener {
            onClick.onClick(position, data.date)
        }
    }

    override fun getItemCount(): Int {
        return weekDataArray.size
    }

    class ViewHolder(val binding: ItemMonthlyReportBinding) : RecyclerView.ViewHolder(binding.root)
}
