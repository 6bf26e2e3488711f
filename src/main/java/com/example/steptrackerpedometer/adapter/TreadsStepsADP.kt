/*
 * Draws one circular progress ring per weekday, with the day's name next to it. For each position,
 * getView reuses a recycled row when one is given and otherwise inflates item_tread_weekly_goal.
 * It then looks up the ring and the label and binds the WeeklyProgressData entry at that position.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.dataclass.WeeklyProgressData
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import java.util.ArrayList

class TreadsStepsADP (context: Context, private val weeklyProgressList: ArrayList<WeeklyProgressData>) :
    ArrayAdapter<WeeklyProgressData?>(context, 0, weeklyProgressList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var listitemView = convertView
        // Inflation happens only when no recycled row is passed in. Reused rows are rebound in
        // full below, so no values from an earlier day remain.
        if (listitemView == null) {
            // Layout Inflater inflates each item to be displayed.
            listitemView =
                LayoutInflater.from(context).inflate(R.layout.item_tread_weekly_goal, parent, false)
        }

       // init layout view
        val progressBar: CircularProgressBar = listitemView!!.findViewById(com.zdwx.pedometer.counter.R.id.circularProgressBar)
        val txtDayName: TextView = listitemView.findViewById(R.id.txtDayNameSteps)
        // The ring's maximum is the day's goal, so its fill shows progress against that goal: a
        // goal of 6000 with progress 4500 fills three quarters of the ring.
        progressBar.progressMax=weeklyProgressList[position].dailyGoal.toFloat()
        progressBar.progress=weeklyProgressList[position].progress.toFloat()
        txtDayName.text = weeklyProgressList[position].dayName
        return listitemView
    }

    override fun getCount(): Int {
        return weeklyProgressList.size
    }
}
