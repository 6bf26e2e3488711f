/*
 * Shows one row per StepsData day with its date, steps, distance, time and calories;
 * HistoryParentADP builds one of these as the inner list of each week.
 */
package com.example.steptrackerpedometer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.trackerservice.Util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class HistoryChildADP(private val mContext: Context, private val data: ArrayList<StepsData>) :
    RecyclerView.Adapter<HistoryChildADP.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtWeekDate: TextView = itemView.findViewById(R.id.txtWeekDate)
        val txtHistoryDistance: TextView = itemView.findViewById(R.id.txtHistoryDistance)
        val txtWeekSteps: TextView = itemView.findViewById(R.id.txtWeekSteps)
        val txtHistoryTime: TextView = itemView.findViewById(R.id.txtHistoryTime)
        val txtHistoryCalories: TextView = itemView.findViewById(R.id.txtHistoryCalories)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_history_child, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {


        // If the date cannot be converted, the stack trace is printed and the date text keeps
        // whatever it held before, so one bad date does not stop the rest of the row from binding.
        try {
            Log.e("TAG", "onBindViewHolder:Date=>>  ${data[position].date}")
            // The stored date is passed to Util.convertToCustomFormat with the patterns
            // dd-MMM-yyyy and dd/MM/yyyy.
            holder.txtWeekDate.text = Util.convertToCustomFormat(
                data[position].date,
                "dd-MMM-yyyy",
                "dd/MM/yyyy"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.txtWeekSteps.text = "${data[position].steps}"


        // Distance and calories use ##.## with US symbols: at most two fraction digits and a dot
        // separator, so 2.456 shows as 2.46 and 3.0 as 3.
        holder.txtHistoryDistance.text =
            DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(
                data[position].distance
            )


        // Time is shown exactly as stored, without reformatting.
        holder.txtHistoryTime.text = data[position].time
        holder.txtHistoryCalories.text = DecimalFormat(
            "##.##", DecimalFormatSymbols(
                Locale.US
            )
        ).format(
            data[position].calories
        )

    }

    override fun getItemCount(): Int {
        return data.size
    }
}
