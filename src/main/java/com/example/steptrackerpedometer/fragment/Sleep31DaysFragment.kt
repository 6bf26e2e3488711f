/*
 * Shows one month of sleep as a bar of hours for each day and a list of weekly totals that touch
 * that month. currentMonthIndex picks the month: 0 is the current month and each step back is one
 * month earlier. Each refresh runs setCurrentMonth, then initMonthData, then setChartData, which
 * ends by calling getDataFromDB. That order matters because each step reads the fields the one
 * before it wrote. Both the day bars and the weekly totals are read from
 * DataHelper.getWeekly7DaysSleepData over a date range.
 */
package com.example.steptrackerpedometer.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.MonthlyReportADP
import com.example.steptrackerpedometer.adapter.WeeklyReportADP
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.SleepData
import com.example.steptrackerpedometer.dataclass.AllWeekData
import com.example.steptrackerpedometer.trackerservice.Util
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.gson.Gson

class Sleep31DaysFragment : Fragment() {
    /**
     * Offset passed to Util.getMonthsIndexWise. The previous button lowers it with no lower bound,
     * and the next button raises it no higher than 0.
     */
    var currentMonthIndex:Int = 0
    /**
     * Rebuilt from empty on every getDataFromDB call, so it holds only the weeks of the month on
     * screen.
     */
    lateinit var weekDataArray: ArrayList<ChartMonthFragment.StepsDataMonthly>
    lateinit var weeklyReportADP: WeeklyReportADP
    var currentMonthInt: Int = 0
    var currentYearInt: Int = 0
    var currentMonthStr: String = ""
    /**
     * Days of the shown month. setChartData reads its first and last entries for the query range,
     * so an empty list would throw at index 0; that exception is caught there, and the chart and
     * list are not updated.
     */
    lateinit var monthDataArray: ArrayList<AllWeekData>
    lateinit var dbHelper: DataHelper

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_sleep31_days, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dbHelper = DataHelper(requireContext())

        // The label and the year and month fields must be set before initMonthData reads them and
        // before setChartData queries the data.
        setCurrentMonth(currentMonthIndex)
        initMonthData(currentYearInt,currentMonthInt)
        setChartData()

        requireView().findViewById<AppCompatImageView>(R.id.imgPrevious).setOnClickListener {
            // The prefix decrement makes the new index the one passed on.
            setCurrentMonth(--currentMonthIndex)
            initMonthData(currentYearInt,currentMonthInt)
            setChartData()
        }

        // Index 0 is the current month, so no navigation into the future
        requireView().findViewById<AppCompatImageView>(R.id.imgNext).setOnClickListener {
            if (currentMonthIndex < 0){
                setCurrentMonth(++currentMonthIndex)
                initMonthData(currentYearInt,currentMonthInt)
                setChartData()
            }
        }


    }

    /**
     * Replaces monthDataArray with Util's day list for the given year and month; nothing is
     * appended to the old list.
     */
    fun initMonthData(currentYear:Int, currentMonth:Int){
        monthDataArray = ArrayList()
        monthDataArray = Util.getAllDatesMonthWise(currentYear,currentMonth)
        Log.e("TAG", "getWeekDates:==>>initMonthData==> "+ Gson().toJson(monthDataArray))
    }


    /**
     * Writes the label and the three fields that initMonthData and getDataFromDB read later.
     */
    private fun setCurrentMonth(currentValue:Int){
        val value = Util.getMonthsIndexWise(currentValue)
        requireView().findViewById<AppCompatTextView>(R.id.txtCurrentMonth).text = value.strCurrentMonthYear
        currentYearInt = value.currentYear
        currentMonthInt = value.currentMonth
        currentMonthStr = value.strCurrentMonthYear
        Log.e("TAG", "setCurrentMonth:currentYearInt==>>  " + currentYearInt +"  "+currentMonthInt )
    }


    /**
     * Looks the chart up again for each setting. Any exception is printed and swallowed, and
     * getDataFromDB is inside the try, so the weekly list is rebuilt only when the chart step
     * finishes.
     */
    private fun setChartData() {
        try {

            requireView().findViewById<BarChart>(R.id.chart)?.description?.isEnabled = false


            requireView().findViewById<BarChart>(R.id.chart)?.setMaxVisibleValueCount(60)

            requireView().findViewById<BarChart>(R.id.chart)?.setPinchZoom(false)

            requireView().findViewById<BarChart>(R.id.chart)?.setDrawBarShadow(false)

            requireView().findViewById<BarChart>(R.id.chart)?.setDrawGridBackground(false)

            val xAxis = requireView().findViewById<BarChart>(R.id.chart)?.xAxis
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.setDrawGridLines(false)

            requireView().findViewById<BarChart>(R.id.chart)?.axisLeft?.setDrawGridLines(false)

            xAxis?.textColor = resources.getColor(R.color.black)

            requireView().findViewById<BarChart>(R.id.chart)?.axisLeft?.textColor = resources.getColor(R.color.black)

            requireView().findViewById<BarChart>(R.id.chart)?.axisRight?.textColor = resources.getColor(R.color.black)

            requireView().findViewById<BarChart>(R.id.chart)?.animateY(1500)

            requireView().findViewById<BarChart>(R.id.chart)?.legend?.isEnabled = false

            // Both range ends use only the date part of strDateFormat, so the query runs from the
            // start of the month's first day to the end of its last day.
            val firstDate = monthDataArray[0].strDateFormat.split(" ")[0] + " 00:00:00"
            val lastDate = monthDataArray[monthDataArray.size - 1].strDateFormat.split(" ")[0] + " 23:59:59"
            val values = java.util.ArrayList<BarEntry>()

            val weeklySleepData =
                dbHelper.getWeekly7DaysSleepData(requireContext(), firstDate, lastDate)

            val sleepList = ArrayList<SleepData>()

            // One entry per day of the month; days without a record get an empty SleepData, days
            // with several their first
            for (i in 0 until monthDataArray.size) {
                // A record counts for a day only when its date equals the day's fullDate exactly.
                val sleepData = weeklySleepData.filter { it.date == monthDataArray[i].fullDate }
                if (sleepData.isEmpty()){
                    sleepList.add(SleepData())
                }else{
                    sleepList.add(sleepData[0])
                }
            }

            for (i in 0 until monthDataArray.size){

                var time = 0.0
                // An empty totalTime marks a day with no record, which gives a bar of 0. Only the
                // hours before the first "." are kept, so "7.45" gives a bar of 7.
                if (sleepList[i].totalTime.isNotEmpty()){
                     time = sleepList[i].totalTime.split(".")[0].toDouble()
                }

                // The x value is strDay parsed as a float, so day "5" gives x = 5f. A non-numeric
                // strDay throws, and the catch below ends the refresh.
                values.add(BarEntry(monthDataArray[i].strDay.toFloat(), time.toFloat()))
            }

            // After the first month the existing data set is reused: only its values are swapped
            // and both data and chart are notified. The colour and draw settings from the first
            // creation therefore stay.
            if (requireView().findViewById<BarChart>(R.id.chart)?.data != null && requireView().findViewById<BarChart>(R.id.chart)?.data!!.dataSetCount > 0) {

                val set1 = requireView().findViewById<BarChart>(R.id.chart)?.data!!.getDataSetByIndex(0) as BarDataSet
                set1.values = values
                requireView().findViewById<BarChart>(R.id.chart)?.data!!.notifyDataChanged()
                requireView().findViewById<BarChart>(R.id.chart)
                    ?.notifyDataSetChanged()
            } else {
                // No data on the chart yet: create a new data set
                val set1 = BarDataSet(values, "Data Set")
                set1.setColors(*intArrayOf(
                    requireContext().resources.getColor(R.color.theme)
                ))
                set1.setDrawValues(false)
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set1)
                val data = BarData(dataSets)
                requireView().findViewById<BarChart>(R.id.chart)?.setData(data)
                requireView().findViewById<BarChart>(R.id.chart)?.setFitBars(true)
            }
            requireView().findViewById<BarChart>(R.id.chart)?.invalidate()
            // The weekly summary is built only after the chart has been refreshed without an
            // exception.
            getDataFromDB()
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Fills weekDataArray with one row per week that touches the shown month, then hands the list
     * to the RecyclerView.
     */
    private fun getDataFromDB() {
        weekDataArray = ArrayList()
        Log.e("TAG", "getDataFromDB::dataMonths==>>   "+currentYearInt +"  "+
                Util.convertToCustomFormat(currentMonthStr,"MMMM","MMM yyyy"))
        // This name is both the key checked against each week's months and the argument for the
        // week helpers, so all three must use the same format.
        val monthName= Util.convertToCustomFormat(currentMonthStr,"MMMM","MMM yyyy")
        val totalWeekOfYear = Util.getTotalNumberOfWeeks(currentYearInt.toString(),monthName )
        // Weeks are walked from totalWeekOfYear down to 0. Only weeks whose months include monthName
        // are kept, so a week that spans two months appears in both of them.
        if (totalWeekOfYear >= 0){
            // Collect the weeks that touch the current month, newest first
            for (i in totalWeekOfYear downTo 0){
                // First and last entries give the week's query range and its label; the range ends
                // at 23:59:59 of the last day.
                val weekDates = Util.getWeekDatesForChartMonth(i,currentYearInt.toString(),monthName)
                val weekMonths = Util.getWeekMonthsForChartMonth(i,currentYearInt.toString(),monthName)

                Log.e("TAG", "getAllWeeksOfYear::dataMonths==>>  ${Gson().toJson(weekMonths)}")
                if (weekMonths.contains(monthName)){
                    // The week's nights ("h.m" is hours and minutes, not a decimal; the ".0" added
                    // makes a total with no minutes, "8", whole hours) are added up in minutes, to
                    // the end of its last day, and handed on as hours + minutes / 100.
                    val totalSleep = dbHelper.getWeekly7DaysSleepData(requireContext(), weekDates[0].strDateFormat, weekDates[weekDates.size - 1].strDateFormat.split(" ")[0] + " 23:59:59")
                        .sumOf { Util.getMinFromTime("${it.totalTime}.0".replace('.', ':')).toInt() }.let { it / 60 + it % 60 / 100.0 }
                    // The label joins the first and last strDay with the part of each month before
                    // "-". The next two arguments are the part after "-" of the last day's month
                    // and the part before "-" of the first day's month, followed by the sleep
                    // string.
                    val data = ChartMonthFragment.StepsDataMonthly(weekDates[0].strDay +" "+weekDates[0].month.split("-")[0] +"- "+weekDates[weekDates.size - 1].strDay+" "+weekDates[weekDates.size - 1].month.split("-")[0],weekDates[weekDates.size - 1].month.split("-")[1],weekDates[0].month.split("-")[0],totalSleep,getString(
                        R.string.sleep))
                    weekDataArray.add(data)
                }
            }
        }

        initRvWeeklyReport()
    }


    /**
     * A new MonthlyReportADP is made on each call, so the list always shows the latest
     * weekDataArray.
     */
    private fun initRvWeeklyReport() {
        val monthlyReportADP = MonthlyReportADP(requireContext(), weekDataArray)

        // setHasFixedSize is set again on every refresh; it only tells RecyclerView that adapter
        // changes do not resize the view itself.
        requireView().findViewById<RecyclerView>(R.id.rvMonthlyReport).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvMonthlyReport).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvMonthlyReport).adapter = monthlyReportADP
    }


}
