/*
 * Lists activity records of one chart type and opens a detail screen for a tapped record. Each
 * bind fills a row from one FourRecordData, picks the total's format by comparing strChartType
 * with string resources, and sets a click handler that either waits for CommonConstantAd's
 * callback or navigates at once. moveScreen hands the record to FourTimeRecordsDetailActivity as
 * JSON.
 */
package com.example.steptrackerpedometer.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.FourTimeRecordsDetailActivity
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.fragment.ChartDayFragment
import com.example.steptrackerpedometer.interfaces.FireADS
import com.example.steptrackerpedometer.trackerservice.Util
import com.google.gson.Gson

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * strChartType must equal a getString value from the same resources to reach any branch other than
 * the default number format.
 */
class FourTimeRecordADP(
    private val mContext: Context,
    private val data: ArrayList<ChartDayFragment.FourRecordData>,
    private val strChartType: String
) :
    RecyclerView.Adapter<FourTimeRecordADP.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgRecordType: ImageView = itemView.findViewById(R.id.imgRecordType)

        val txtRecordCategory: TextView = itemView.findViewById(R.id.txtRecordCategory)
        val txtRecordTotalCount: TextView = itemView.findViewById(R.id.txtRecordTotalCount)
        val txtRecordTotalTime: TextView = itemView.findViewById(R.id.txtRecordTotalTime)
        val txtRecordBetweenTime: TextView = itemView.findViewById(R.id.txtRecordBetweenTime)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_four_time_record, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = data[position]

        holder.txtRecordCategory.text = data.title

        // Times and water hide the total time line; other types show it, with 00:00:00 when the
        // stored total is an empty string.
        if (strChartType == mContext.getString(R.string.times)|| strChartType == mContext.getString(R.string.water)) {
            holder.txtRecordTotalTime.visibility = View.GONE
        } else {
            holder.txtRecordTotalTime.visibility = View.VISIBLE
            if (data.totalTime != "") {
                holder.txtRecordTotalTime.text = data.totalTime
            } else {
                holder.txtRecordTotalTime.text = "00:00:00"
            }
        }

        // Each end of the span goes through Util.convertToCustomFormat with the patterns hh:mm a
        // and yyyy-MM-dd HH:mm:ss, and the two results are joined with To.
        holder.txtRecordBetweenTime.text =
            "${
                Util.convertToCustomFormat(
                    data.startTime,
                    "hh:mm a",
                    "yyyy-MM-dd HH:mm:ss"
                )
            } To ${
                Util.convertToCustomFormat(
                    data.endTime,
                    "hh:mm a",
                    "yyyy-MM-dd HH:mm:ss"
                )
            }"

        // Show total count by chart type
        when (strChartType) {
            mContext.getString(R.string.times) -> {
                holder.txtRecordTotalCount.text =
                    Util.getTimeFromStep(data.totalValue.toDouble().toInt(), true)
            }

            mContext.getString(R.string.calories) -> {
                holder.txtRecordTotalCount.text =
                    Util.getCaloriesFromStep(data.totalValue.toDouble().toInt()).toString()
            }

            mContext.getString(R.string.distance) -> {
                holder.txtRecordTotalCount.text =
                    Util.getDistanceRun(data.totalValue.toDouble().toLong())
            }

            else -> {

                // US symbols keep a dot separator in any device locale; ##.## keeps at most two
                // fraction digits and no forced leading zero, so 3.14159 shows as 3.14 and 0.5 as
                // .5.
                val otherSymbols: DecimalFormatSymbols = DecimalFormatSymbols(Locale.US)
                val df = DecimalFormat("##.##", otherSymbols)
                holder.txtRecordTotalCount.text = df.format(data.totalValue.toFloat())
            }
        }

        // Online, the screen opens only once countMainSubAdFunction calls fireScreen on the
        // callback; offline it opens at once, using the position captured at bind time.
        holder.itemView.setOnClickListener {
            if (Util.isNetworkAvailable(mContext)) {
                CommonConstantAd.countMainSubAdFunction(mContext, false, object : FireADS {
                    override fun fireScreen() {
                        moveScreen(position)
                    }
                })
            } else {
                moveScreen(position)
            }
        }

    }

    /**
     * Sends the record as Gson JSON together with its date and chart type; mContext must be an
     * Activity, or the cast throws before startActivity is reached.
     */
    fun moveScreen(position: Int) {
        val intent = Intent(mContext, FourTimeRecordsDetailActivity::class.java)
        intent.putExtra("fourTimeData", Gson().toJson(data[position]))
        intent.putExtra("selected_date", data[position].currentDate)
        intent.putExtra("chartTypeStep", strChartType)
        Log.e("TAG", "onBindViewHolder:strChartType==>>  $strChartType")
        (mContext as Activity).startActivity(intent)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
