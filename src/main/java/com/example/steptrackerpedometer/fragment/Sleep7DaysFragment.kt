/*
 * Shows one week of sleep records as a bar chart of whole hours and as a list of hours per day,
 * and lets the user page between weeks. The shared state is currentWeek and weekDataArray. The
 * order matters: initWeekData must set weekDataArray before setChartData runs, because the chart,
 * its axis labels and the list all index it. setChartData then calls getDataFromDB, which builds
 * the list rows and finishes by calling initRvWeeklyReport to attach a new adapter. The previous
 * and next buttons repeat the same two calls for the new week number.
 */
package com.example.steptrackerpedometer.fragment

import android.content.Intent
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
import com.example.steptrackerpedometer.activity.SleepShareActivity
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

class Sleep7DaysFragment: Fragment() {

    /**
     * Week number passed to Util.getWeekDates. The starting 4 is replaced in onViewCreated before
     * any use. The buttons keep it between -49 and the current week that Util reports.
     */
    private var currentWeek = 4
    /**
     * Dates of the week on screen, replaced on each initWeekData call. The axis formatter reads it
     * lazily, so labels follow whichever week is loaded when the chart draws.
     */
    lateinit var weekDataArray: ArrayList<AllWeekData>

    lateinit var dbHelper: DataHelper
    lateinit var weeklyReportADP: WeeklyReportADP
    /**
     * Rebuilt from scratch by getDataFromDB on every chart refresh and handed to a new adapter.
     */
    lateinit var weeklyDateWiseDataArray: ArrayList<WeeklyDateWiseData>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sleep7_days, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        dbHelper = DataHelper(requireContext())

        // Start on the week Util reports as current. The next button never moves past it.
        currentWeek = Util.getCurrentWeekNumberFromDate()
        initWeekData(currentWeek)
        setChartData()


        requireView().findViewById<AppCompatImageView>(R.id.imgPrevious).setOnClickListener {
            // The pre-decrement passes the new value. For example, from -48 one tap loads week
            // -49, and further taps do nothing.
            if (currentWeek > -49) {
                initWeekData(--currentWeek)
                setChartData()
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.imgNext).setOnClickListener {
            // The limit is read again at click time, so it follows the current week even if it
            // changes while the fragment stays open.
            if (currentWeek < Util.getCurrentWeekNumberFromDate()) {
                initWeekData(++currentWeek)
                setChartData()
            }
        }


    }

    fun initWeekData(currentWeekCount: Int) {
        // This empty list is replaced at once by the result on the next line.
        weekDataArray = java.util.ArrayList()
        weekDataArray = Util.getWeekDates(currentWeekCount)
        Log.e("TAG", "getWeekDates:==>>Weeks==> " + Gson().toJson(weekDataArray))

        // The label is the part of the first date's month before "-", then the first and last
        // strDay joined by "-". This runs outside any try, so the week list must hold at least one
        // date.
        requireView().findViewById<AppCompatTextView>(R.id.txtCurrentWeek).text =
            weekDataArray[0].month.split("-")[0] + " " + weekDataArray[0].strDay + "-" + weekDataArray[weekDataArray.size - 1].strDay
    }

    private fun setChartData() {
        // Any exception from chart setup, the query or the list build is printed and swallowed,
        // which leaves the chart and list as they were.
        try {
            // Every call looks the chart up again by id, and each safe call skips its setting if
            // the lookup gives null.
            requireView().findViewById<BarChart>(R.id.chart)?.description?.isEnabled = false
            requireView().findViewById<BarChart>(R.id.chart)?.setMaxVisibleValueCount(60);

            // scaling can now only be done on x- and y-axis separately
            requireView().findViewById<BarChart>(R.id.chart)?.setPinchZoom(false);
            requireView().findViewById<BarChart>(R.id.chart)?.setDrawBarShadow(false);
            requireView().findViewById<BarChart>(R.id.chart)?.setDrawGridBackground(false);

            val xAxis: XAxis? = requireView().findViewById<BarChart>(R.id.chart)?.xAxis
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.setDrawGridLines(false)
            // The bars sit at 1 to 7; their labels stay the days of the month.
            xAxis?.setValueFormatter { value, _ -> weekDataArray[value.toInt() - 1].strDay }


            requireView().findViewById<BarChart>(R.id.chart)?.axisLeft?.setDrawGridLines(false)

            xAxis?.textColor = resources.getColor(R.color.black)
            requireView().findViewById<BarChart>(R.id.chart)?.axisLeft?.textColor =
                resources.getColor(R.color.black)
            requireView().findViewById<BarChart>(R.id.chart)?.axisRight?.textColor =
                resources.getColor(R.color.black)
            // The animation replays on every week change, because each button tap comes through
            // here.
            requireView().findViewById<BarChart>(R.id.chart)?.animateY(1500)
            requireView().findViewById<BarChart>(R.id.chart)?.legend?.isEnabled = false

            // The query runs from midnight of the first day to the end of the last day, built
            // from the date part before the first space.
            val startDate =
                weekDataArray[0].strDateFormat.split(" ")[0] + " 00:00:00"
            val endDate =
                weekDataArray[weekDataArray.size - 1].strDateFormat.split(" ")[0] + " 23:59:59"

            val values: ArrayList<BarEntry> = ArrayList<BarEntry>()
            // Fetches all records in the range once. They are matched to single days below.
            val weeklySleepData = dbHelper.getWeekly7DaysSleepData(
                requireContext(),
                startDate,
                endDate
            )


            // one entry per week day, an empty SleepData where nothing was recorded and the first
            // record where there are several, as the list below reads it
            val sleepList = java.util.ArrayList<SleepData>()
            for (day in weekDataArray.indices) {
                // Matching is exact string equality on fullDate, so a record with a differently
                // formatted date falls outside every day.
                val data = weeklySleepData.filter { it.date == weekDataArray[day].fullDate }
                if (data.isEmpty()) {
                    sleepList.add(SleepData())
                } else {
                    sleepList.add(data[0])
                }
            }

            for (j in weekDataArray.indices) {
                var hours = 0.0
                // Bar height is the whole hours before the first ".", with minutes dropped, so
                // "7.45" gives 7.0. An empty totalTime gives 0.
                if (sleepList[j].totalTime.isNotEmpty()) {
                    hours = sleepList[j].totalTime.split(".")[0].toDouble()
                }
                // The bars sit at 1 to 7 in week order. The day of the month would start again at 1
                // in a week that runs into the next month.
                values.add(
                    BarEntry(
                        j.toFloat() + 1,
                        hours.toFloat()
                    )
                )
            }

            // The first call creates the dataset in the else branch. Each later call for another
            // week reuses dataset 0, swaps its values and notifies both the data and the chart so
            // axis ranges are recomputed.
            if (requireView().findViewById<BarChart>(R.id.chart)?.data != null &&
                requireView().findViewById<BarChart>(R.id.chart)?.data!!.dataSetCount > 0
            ) {
                val set1: BarDataSet =
                    requireView().findViewById<BarChart>(R.id.chart)?.data?.getDataSetByIndex(0) as BarDataSet
                set1.values = values
                requireView().findViewById<BarChart>(R.id.chart)?.data!!.notifyDataChanged()
                requireView().findViewById<BarChart>(R.id.chart)?.notifyDataSetChanged()
            } else {
                // create a dataset and give it a type
                val set1 = BarDataSet(values, "Data Set")
                // All bars share the theme colour, and values above bars are hidden.
                set1.setColors(*intArrayOf(requireContext().resources.getColor(R.color.theme)))
                set1.setDrawValues(false)
                val dataSets: ArrayList<IBarDataSet> = ArrayList()
                dataSets.add(set1)

                // create a data object with the data sets
                val data = BarData(dataSets)
                requireView().findViewById<BarChart>(R.id.chart)?.data = (data)
                requireView().findViewById<BarChart>(R.id.chart)?.setFitBars(true) // make the x-axis fit exactly all bars
            }

            requireView().findViewById<BarChart>(R.id.chart)?.invalidate()
            // The list is rebuilt only after the chart succeeds. If anything above throws, the
            // list keeps the previous week.
            getDataFromDB()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter on each call. A row click opens SleepShareActivity with that row's date
     * under "selected_date".
     */
    private fun initRvWeeklyReport() {
        weeklyReportADP = WeeklyReportADP(requireContext(), weeklyDateWiseDataArray,
            object : WeeklyReportADP.OnClick {
                override fun onClick(position: Int, date: String) {
                    startActivity(
                        Intent(
                            requireContext(),
                            SleepShareActivity::class.java
                        ).putExtra(
                            "selected_date",
                            date
                        )
                    )
                }
            }
        )
        requireView().findViewById<RecyclerView>(R.id.rvWeeklyReport).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvWeeklyReport).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvWeeklyReport).adapter =
            weeklyReportADP
    }


    private fun getDataFromDB() {
        // A new list, so rows from the previously shown week never remain.
        weeklyDateWiseDataArray = java.util.ArrayList()

        for (i in weekDataArray.indices) {

            // Queries each day separately instead of reusing the chart's weekly query, and uses
            // the first record, as the chart does.
            val data = dbHelper.getSleepData(false, weekDataArray[i].fullDate)
            if (data.isNotEmpty()) {
                // totalTime is hours and minutes separated by ".", each parsed as an Int and kept
                // as hours + minutes / 100, so "7.30" gives 7.30 and "7.5" gives 7.05. A value
                // without "." is whole hours, as the chart reads it.
                weeklyDateWiseDataArray.add(
                    WeeklyDateWiseData(
                        data[0].totalTime.split(".")[0].toInt() + data[0].totalTime.split(
                            "."
                        ).getOrElse(1) { "0" }.toInt() / 100.0,
                        weekDataArray[i].fullDate,
                        getString(R.string.sleep_hours)
                    )
                )
            } else {
                // A day without a record gets 0.0, so the list has one row per date, in week
                // order.
                weeklyDateWiseDataArray.add(
                    WeeklyDateWiseData(
                        0.0,
                        weekDataArray[i].fullDate,
                        getString(R.string.sleep_hours)
                    )
                )
            }
        }

        // The adapter is attached only once all rows are built.
        initRvWeeklyReport()
    }
}
