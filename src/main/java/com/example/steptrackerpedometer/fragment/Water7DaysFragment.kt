/*
 * Shows one week of water intake as a bar chart with the daily average above it, and opens the
 * water-target screen when the target text is tapped. onViewCreated must create dbHelper before
 * calling setChartData, which reads it. setChartData first fills weekDataArray through
 * initWeekData for the current week number. It then queries the database from the first day's
 * midnight to the last day's end and lines the records up with the week's days. Finally it sums
 * the glasses for the average text and puts one bar per day on the chart.
 */
package com.example.steptrackerpedometer.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.SetWaterTargetActivity
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.dataclass.AllWeekData
import com.example.steptrackerpedometer.trackerservice.Util
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_water7_days.*

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class Water7DaysFragment : Fragment() {
    lateinit var dbHelper:DataHelper
    lateinit var weeklyDateWiseDataArray: ArrayList<WeeklyDateWiseData>
    /**
     * Days of the shown week in order; filled by initWeekData and indexed by both the axis labels
     * and the bar loop, so it must be set before either runs.
     */
    lateinit var weekDataArray: ArrayList<AllWeekData>
    /**
     * Week number taken from Util.getCurrentWeekNumberFromDate and passed to Util.getWeekDates to
     * choose the days.
     */
    private var currentWeek = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_water7_days, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dbHelper=DataHelper(requireContext())


        setChartData()
        view.findViewById<AppCompatTextView>(R.id.txtSetTarget7Days).setOnClickListener {
            startActivity(Intent(requireContext(), SetWaterTargetActivity::class.java))
        }
    }

    /**
     * Loads the days of the given week. The heading is the first day's month text up to its first
     * "-", then the first and last days' strDay joined by "-".
     */
    fun initWeekData(currentWeekCount: Int) {
        weekDataArray = ArrayList()
        weekDataArray = Util.getWeekDates(currentWeekCount)
        Log.e("TAG", "getWeekDates:==>>Weeks==> " + Gson().toJson(weekDataArray))
        requireView().findViewById<AppCompatTextView>(R.id.txtWaterWeekDate).text = weekDataArray.get(0).month.split("-")[0] +" " + weekDataArray.get(0).strDay + "-" + weekDataArray.get(
            weekDataArray.size - 1
        ).strDay
    }


    private fun setChartData() {
        currentWeek = Util.getCurrentWeekNumberFromDate()
        initWeekData(currentWeek)
        try {
            val xVals: ArrayList<BarEntry> = ArrayList<BarEntry>()
            chart?.description?.isEnabled = false
            chart?.setMaxVisibleValueCount(60)
            chart?.setPinchZoom(false)
            chart?.setDrawBarShadow(false)
            chart?.setDrawGridBackground(false)
            val xAxis = chart?.xAxis
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.setDrawGridLines(false)
            // The bars sit at 1 to 7; their labels stay the days of the month.
            xAxis?.setValueFormatter { value, _ -> weekDataArray[value.toInt() - 1].strDay }
            chart?.axisLeft?.setDrawGridLines(false)
            chart?.animateY(1500)
            chart?.legend?.isEnabled = false
            // Both bounds keep only the date part before the space: from midnight of the first day
            // to the end of the last day.
            val startDateTime =
                weekDataArray[0].strDateFormat.split(" ")[0] +" " +"00:00:00"
            val endDateTime =
                weekDataArray[weekDataArray.size - 1].strDateFormat.split(" ")[0] +" " + "23:59:59"

            // Records whose date falls between the two bounds; each has a date compared with
            // fullDate below and a totalGlass count used for the bars and the total.
            val weeklyData = dbHelper.getWeekly7DaysWaterData(
                requireContext(), startDateTime, endDateTime
            )
            val allDayAddedDataList: ArrayList<WaterData> = ArrayList()

            //loop to match with static data arrayList
            for (i in weekDataArray.indices) {
                val singleDayData: ArrayList<WaterData> = ArrayList()
                for (j in weeklyData) {

                    if (j.date == weekDataArray[i].fullDate) {
                        singleDayData.add(j)
                    }
                }
                if (singleDayData.isEmpty()) {
                    allDayAddedDataList.add(WaterData())
                } else {
                    allDayAddedDataList.addAll(singleDayData)

                }

            }

            // The sum covers every record returned and is always divided by 7, so days without
            // records pull the average down. For example, 10 glasses in the week give 10 / 7 ≈
            // 1.43 per day.
            var totalGlassFor7Days = 0

            for (i in weeklyData.indices) {
                totalGlassFor7Days += weeklyData[i].totalGlass
            }
            val averageGlassPerDay = totalGlassFor7Days / 7f

            // The average is formatted to at most two decimals with US symbols, so the dot
            // separator lets toFloat parse it back. The ml figure multiplies that by 250, so 1.43
            // gives 357.5.
            requireView().findViewById<AppCompatTextView>(R.id.txtTodayWaterDate).text =(DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(averageGlassPerDay)).toString() + " " +
                    getString(R.string.glasses)+" "+  "("+(DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(averageGlassPerDay)).toFloat()*250+" "+
                    getString(R.string._ml)+")/"+ getString(R.string.day)

            Log.e("TAG", "setChartData:::totalGlassFor7Day==>>  "+totalGlassFor7Days )
            val set1: BarDataSet
            for (i in weekDataArray.indices) {

                Log.e("TAG", "setChartData:::X Value==>>  "+allDayAddedDataList[i].totalGlass.toFloat() )
                // The bars sit at 1 to 7 in week order. The day of the month would start again at 1
                // in a week that runs into the next month.
                xVals.add(BarEntry(i.toFloat() + 1, allDayAddedDataList[i].totalGlass.toFloat()))

            }

            // Reusing the existing set keeps its styling and only replaces the entries; otherwise
            // a new black set without value labels is built and the bars are fitted to the axis.
            if (chart?.data != null &&
                    chart?.data!!.dataSetCount > 0) {
                set1 = chart?.data!!.getDataSetByIndex(0) as BarDataSet
                set1.values = xVals
                chart?.data!!.notifyDataChanged()
                chart?.notifyDataSetChanged()
            } else {
                set1 = BarDataSet(xVals, "Data Set")
                set1.setColors(requireContext().resources.getColor(R.color.black))
                set1.setDrawValues(false)
                val dataSets: ArrayList<IBarDataSet> = ArrayList<IBarDataSet>()
                dataSets.add(set1)
                val data = BarData(dataSets)
                chart?.setData(data)
                chart?.setFitBars(true)
            }
            // Redraws the chart with the week's bars from either path.
            chart?.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
