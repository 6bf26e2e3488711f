/*
 * Lists the history one week per row, each row holding a nested RecyclerView of that week's days,
 * the week's total steps, its date range and a delete checkbox. Rows are tied to three parallel
 * lists by position: allWeekDaysArray for the days, weekDateArray for the dates and totalStepsData
 * for the total and checked state. isShowDelete switches the checkboxes on or off for every row,
 * and ticks are reported to the EventListener by position.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.fragment.HistoryFragment
import com.example.steptrackerpedometer.trackerservice.Util

/**
 * getItemCount comes from allWeekDaysArray, so weekDateArray and totalStepsData must have at least
 * as many entries or binding throws IndexOutOfBoundsException.
 */
class HistoryParentADP(
    private val mContext: Context,
    private var allWeekDaysArray: ArrayList<ArrayList<StepsData>>,
    private val weekDateArray: ArrayList<ArrayList<String>>,
    private val totalStepsData: ArrayList<HistoryFragment.StepsWithCheckBox>,
    private val mEventListener: EventListener
) : RecyclerView.Adapter<HistoryParentADP.ViewHolder>() {

    /**
     * Holds only the child adapter of the most recently bound row; each bind replaces it.
     */
    private lateinit var historyChildADP: HistoryChildADP
    private var isShowCheckBox = false

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rvHistoryChild: RecyclerView = itemView.findViewById(R.id.rvHistoryChild)
        val txtTodayDate: TextView = itemView.findViewById(com.zdwx.pedometer.counter.R.id.txtTodayDate)
        val txtTotalSteps: TextView = itemView.findViewById(com.zdwx.pedometer.counter.R.id.txtTotalSteps)
        val historyCheckBox: CheckBox = itemView.findViewById(R.id.historyCheckBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_history_parent, parent, false)
        )
    }

    /**
     * Rebinds every row so the new checkbox visibility reaches rows already on screen.
     */
    fun isShowDelete(isShowDelete: Boolean) {
        isShowCheckBox = isShowDelete
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = allWeekDaysArray[position]
        // A fresh child adapter is built on every bind, so a recycled holder shows the days of its
        // new week.
        historyChildADP = HistoryChildADP(mContext, data)
        holder.rvHistoryChild.setHasFixedSize(true)
        holder.rvHistoryChild.layoutManager = LinearLayoutManager(mContext)
        holder.rvHistoryChild.adapter = historyChildADP

        holder.txtTotalSteps.text = totalStepsData[position].totalSteps

        CompoundButtonCompat.setButtonTintList(
            holder.historyCheckBox,
            ColorStateList.valueOf(mContext.resources.getColor(R.color.white))
        )

        if (isShowCheckBox) {
            holder.historyCheckBox.visibility = View.VISIBLE
        } else {
            holder.historyCheckBox.visibility = View.GONE
        }
        try {

            // The range uses the first and last dates of the week; an empty date list throws at
            // index 0 and is caught below, leaving the previous text in place.
            holder.txtTodayDate.text =
                "${
                    Util.convertToCustomFormat(
                        weekDateArray[position][0],
                        "MMM-dd",
                        "yyyy-MM-dd"
                    )
                } To ${
                    Util.convertToCustomFormat(
                        weekDateArray[position][weekDateArray[position].size - 1],
                        "MMM-dd",
                        "yyyy-MM-dd"
                    )
                }"

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reports 1 for ticked and 0 for unticked; the adapter never writes isCheckedDelete
        // itself, so the listener must keep totalStepsData in step.
        holder.historyCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mEventListener.onCheckDelete(position, 1)
            } else {
                mEventListener.onCheckDelete(position, 0)
            }
        }
        // A recycled holder keeps the tick of the week it showed before; set after the listener,
        // so only this week's own state is reported.
        holder.historyCheckBox.isChecked = totalStepsData[position].isCheckedDelete
    }

    override fun getItemCount(): Int {
        return allWeekDaysArray.size
    }

    interface EventListener {
        fun onCheckDelete(pos: Int, type: Int)
    }
}
