/*
 * Shows one week of a single metric (steps, calories, distance, time or water glasses) as a bar
 * chart, a week total and a per-day list. onViewCreated creates dbHelper and sets currentWeek. It
 * then calls initWeekData, which loads the week's dates and header, and setChartData, which draws
 * the bars and finishes by calling getDataFromDB. That fills the total and the per-day list and
 * hands the list to a new adapter in initRvWeeklyReport. The previous and next arrows move
 * currentWeek and rerun the same pair, initWeekData before setChartData, because the latter reads
 * weekDataArray.
 */
package com.example.steptrackerpedometer.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.WeeklyReportADP
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.dataclass.AllWeekData
import com.example.steptrackerpedometer.trackerservice.Util
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/**
 * strChartType is compared against localized string resources, so it must equal one of the steps,
 * calories, distance, times or water strings exactly. It is kept in the arguments, so the fragment
 * that the system recreates with no arguments still has it.
 */
class ChartWeekFragment() : Fragment() {
    /**
     * Stores the type under the same key the getter reads. A fragment built with the no-argument
     * constructor and never given arguments makes every read of strChartType throw from
     * requireArguments.
     */
    constructor(strChartType: String) : this() { arguments = bundleOf("strChartType" to strChartType) }
    /**
     * Re-read from the arguments on each access. A missing key yields an empty string, which
     * equals none of the metric strings, so neither the chart nor the total nor the list gets any
     * data.
     */
    val strChartType: String get() = requireArguments().getString("strChartType", "")
    /**
     * Created in onViewCreated. Every later database call goes through this one helper.
     */
    lateinit var dbHelper: DataHelper
    /**
     * Replaced on each week change by initWeekData. The chart, the axis labels, the total and the
     * list all index into the current array.
     */
    lateinit var weekDataArray: ArrayList<AllWeekData>
    /**
     * Rebuilt from scratch by each getDataFromDB call and then handed to a fresh adapter.
     */
    lateinit var weeklyDateWiseDataArray: ArrayList<WeeklyDateWiseData>
    lateinit var weeklyReportADP: WeeklyReportADP
    /**
     * The starting value is overwritten in onViewCreated. Afterwards it stays between -49 and the
     * current value of Util.getCurrentWeekNumberFromDate and is passed to Util.getWeekDates.
     */
    private var currentWeek = 4

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_chart_week, container, false)
    }
    /**
     * Only writes the given string to the log; it changes no state.
     */
    fun getData(data:String)
    {
        Log.e("TAG", "getData:::Two==>>> "+data )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dbHelper = DataHelper(requireContext())
        // Recomputed each time the view is created, so a recreated view starts on the current week
        // rather than the one last browsed.
        currentWeek = Util.getCurrentWeekNumberFromDate()
        initWeekData(currentWeek)
        setChartData()

        //listener
        requireView().findViewById<AppCompatImageView>(R.id.imgPrevious).setOnClickListener {
            // The decrement only happens while the value is above -49, so -49 is the lowest week
            // reachable; further taps do nothing.
            if (currentWeek > -49) {
                currentWeek -= 1
                initWeekData(currentWeek)
                setChartData()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgNext).setOnClickListener {
            // The limit is recomputed at tap time, so the user can never step past the week Util
            // reports as current.
            if (currentWeek < Util.getCurrentWeekNumberFromDate()) {
                currentWeek += 1
                initWeekData(currentWeek)
                setChartData()
            }
        }
    }

    /**
     * Sets up the chart on every call, builds one bar entry per week date and either updates the
     * existing data set or creates the first one. It then calls getDataFromDB. Any exception is
     * printed and skips the rest, including getDataFromDB, so the total and list keep the previous
     * week's values.
     */
    private fun setChartData() {
        try {
            requireView().findViewById<BarChart>(R.id.chart)?.description?.isEnabled =
                false
            requireView().findViewById<BarChart>(R.id.chart)?.setMaxVisibleValueCount(60)
            requireView().findViewById<BarChart>(R.id.chart)?.setPinchZoom(false)
            requireView().findViewById<BarChart>(R.id.chart)?.setDrawBarShadow(false)
            requireView().findViewById<BarChart>(R.id.chart)?.setDrawGridBackground(false)
            val xAxis = requireView().findViewById<BarChart>(R.id.chart)?.xAxis
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.setDrawGridLines(false)
            // The bars sit at 1 to 7; their labels stay the days of the month.
            xAxis?.setValueFormatter { value, _ -> weekDataArray[value.toInt() - 1].strDay }
            requireView().findViewById<BarChart>(R.id.chart)?.axisLeft?.setDrawGridLines(
                false
            )
            xAxis?.setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<BarChart>(R.id.chart)
                ?.axisLeft?.setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<BarChart>(R.id.chart)
                ?.axisRight?.setTextColor(resources.getColor(R.color.black))
            // Runs on every call, so the bars re-animate on each week change.
            requireView().findViewById<BarChart>(R.id.chart)?.animateY(1500)
            requireView().findViewById<BarChart>(R.id.chart)?.legend?.isEnabled = false

            //data
            val startDate =
                "${weekDataArray[0].strDateFormat.split(" ")[0]} 00:00:00"
            val endDate =
                "${weekDataArray[weekDataArray.size - 1].strDateFormat.split(" ")[0]} 23:59:59"
            val valueList = ArrayList<BarEntry>()

            // A type that matches none of the strings still takes this branch and queries, but
            // adds no entries, leaving the chart empty.
            if (strChartType != requireContext().getString(R.string.water)) {
                val data7DaysAllData = dbHelper.getWeekly7DaysData(
                    requireContext(),
                    startDate,
                    endDate
                )
                // Builds one entry per week date. Dates with no row get an empty StepsData(). With
                // rows only for dates A and C of A, B, C, the list becomes [rowA, StepsData(),
                // rowC]. Index i below matches day i only while each date has at most one row.
                val daySpecificGraphData = ArrayList<StepsData>()
                for (i in 0 until weekDataArray.size) {
                    val dayWiseList = arrayListOf<StepsData>()
                    for (j in data7DaysAllData) {
                        // Rows match by exact string equality with fullDate, so both must use the
                        // same date format.
                        if (j.date == weekDataArray[i].fullDate) {
                            dayWiseList.add(j)
                        }
                    }
                    if (dayWiseList.isEmpty()) {
                        daySpecificGraphData.add(StepsData())
                    } else {
                        daySpecificGraphData.addAll(dayWiseList)
                    }
                }

                // The bars sit at 1 to 7 in week order. The day of the month would start again at 1
                // in a week that runs into the next month.
                for (i in 0 until weekDataArray.size) {
                    Log.e(
                        "TAG",
                        "setChartData:::X Value==>>  ${i + 1}"
                    )

                    // Each type reads a different field of the same day row. Distance goes through
                    // Util.getDistanceFromKm, and time through its string form into
                    // Util.getMinFromTime.
                    if (strChartType == requireContext().getString(R.string.steps)) {
                        valueList.add(
                            BarEntry(
                                i.toFloat() + 1,
                                daySpecificGraphData[i].steps.toFloat()
                            )
                        )
                    } else if (strChartType == requireContext().getString(R.string.calories)) {
                        valueList.add(
                            BarEntry(
                                i.toFloat() + 1,
                                daySpecificGraphData[i].calories.toFloat()
                            )
                        )
                    } else if (strChartType == requireContext().getString(R.string.distance)) {
                        valueList.add(
                            BarEntry(
                                i.toFloat() + 1,
                                Util.getDistanceFromKm(
                                    requireContext(),
                                    daySpecificGraphData[i].distance
                                ).toFloat()
                            )
                        )
                    } else if (strChartType == requireContext().getString(R.string.times)) {
                        valueList.add(
                            BarEntry(
                                i.toFloat() + 1,
                                Util.getMinFromTime(daySpecificGraphData[i].time.toString())
                                    .toFloat()
                            )
                        )
                    }
                }

            } else if (strChartType == requireContext().getString(R.string.water)) {
                // Same grouping as the other branch, over water rows, with an empty WaterData()
                // for days without a row.
                val data7DaysAllData = dbHelper.getWeekly7DaysWaterData(
                    requireContext(),
                    startDate,
                    endDate
                )
                val daySpecificGraphData = ArrayList<WaterData>()
                for (i in 0 until weekDataArray.size) {
                    val dayWiseList = arrayListOf<WaterData>()
                    for (j in data7DaysAllData) {
                        if (j.date == weekDataArray[i].fullDate) {
                            dayWiseList.add(j)
                        }
                    }
                    if (dayWiseList.isEmpty()) {
                        daySpecificGraphData.add(WaterData())
                    } else {
                        daySpecificGraphData.addAll(dayWiseList)
                    }
                }
                for (i in 0 until weekDataArray.size) {
                    Log.e(
                        "TAG",
                        "setChartData:::X Value==>>  ${i + 1}"
                    )
                    // Bar height is the day's totalGlass.
                    valueList.add(
                        BarEntry(
                            i.toFloat() + 1,
                            daySpecificGraphData[i].totalGlass.toFloat()
                        )
                    )
                }

            }


            // On later calls the chart already holds a data set. Only its values are swapped, so
            // the color, the hidden values and setFitBars set at first build carry over.
            if (requireView().findViewById<BarChart>(R.id.chart)
                    ?.data != null && requireView().findViewById<BarChart>(R.id.chart)
                    ?.data?.getDataSetCount()!! > 0
            ) {
                val set = requireView().findViewById<BarChart>(R.id.chart)
                    ?.data!!.getDataSetByIndex(0) as BarDataSet
                set.values = valueList
                // Both the data and the chart must be told of the new values before invalidate, or
                // the chart keeps its old bounds.
                requireView().findViewById<BarChart>(R.id.chart)?.data?.notifyDataChanged()
                requireView().findViewById<BarChart>(R.id.chart)?.notifyDataSetChanged()
            } else {
                // The first build creates a single data set in the theme color with value labels
                // off. The label text is not shown because the legend is disabled.
                val set1 = BarDataSet(valueList, "Data Set")
                set1.setColors(requireContext().resources.getColor(R.color.theme))
                set1.setDrawValues(false)
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set1)

                val data = BarData(dataSets)
                requireView().findViewById<BarChart>(R.id.chart)?.data = data
                requireView().findViewById<BarChart>(R.id.chart)?.setFitBars(true)
            }

            requireView().findViewById<BarChart>(R.id.chart)?.invalidate()
            // Runs after the chart so the total and list use the same weekDataArray. It is only
            // reached if no exception came before it.
            getDataFromDB()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Creates a new adapter over weeklyDateWiseDataArray on each call. The click callback is
     * empty, so tapping a row does nothing here.
     */
    private fun initRvWeeklyReport() {
        weeklyReportADP = WeeklyReportADP(
            requireContext(),
            weeklyDateWiseDataArray,
            object :
                WeeklyReportADP.OnClick {
                override fun onClick(position: Int, date: String) {

                }
            })
        requireView().findViewById<RecyclerView>(R.id.rvWeeklyReport).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvWeeklyReport).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvWeeklyReport).adapter =
            weeklyReportADP
    }

    /**
     * The header uses the part of the first entry's month before "-" and the first and last
     * strDay. A month "X-Y" with days 3 and 9 gives "X 3-9".
     */
    fun initWeekData(currentWeekCount: Int) {
        weekDataArray = ArrayList()
        weekDataArray = Util.getWeekDates(currentWeekCount)
        requireView().findViewById<AppCompatTextView>(R.id.txtCurrentWeek).text =
            "${weekDataArray[0].month.split("-")[0]} ${weekDataArray[0].strDay}" +
                    "-${weekDataArray[weekDataArray.size - 1].strDay}"

    }  private fun getDataFromDB()
    {
        // getDataFromDB writes the week total into txtTodayTotalVal, then builds one list row per
        // week date and binds the list. A fresh list is made each call, so rows never pile up
        // across week changes.
        weeklyDateWiseDataArray = ArrayList()
        // The totals cover the dates of the first and last entries of the shown week, the last
        // one up to its end.
        val startDate = "${weekDataArray[0].strDateFormat.split(" ")[0]} 00:00:00"
        val endDate = "${weekDataArray[weekDataArray.size - 1].strDateFormat.split(" ")[0]} 23:59:59"
        // Both the field and water totals are queried for every type; only the branch for
        // strChartType uses one of them.
        val weekTotalFieldArray = dbHelper.getTotalDataBetweenDatesWeeklyField(
            requireContext(),
            startDate,
            endDate
        )
        val weekTotalWaterArray = dbHelper.getTotalDataBetweenDatesWeeklyWater(
            requireContext(),
            startDate,
            endDate
        )

        // Each branch sums every returned row. An empty result shows a literal "0" with the unit.
        if (strChartType == getString(R.string.steps)) {
            if (weekTotalFieldArray.isNotEmpty()) {
                var steps = 0
                for (i in weekTotalFieldArray.indices) {
                    steps += weekTotalFieldArray[i].steps
                }
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal).text =
                    "$steps ${getString(R.string.steps)}"
                Log.e("TAG", "getWeekDates:==>>steps==> $steps")
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal).text =
                    "0 ${getString(R.string.steps)}"
            }

        } else if (strChartType == getString(R.string.calories)) {
            if (weekTotalFieldArray.isNotEmpty()) {
                // A Double sum prints with its decimal part: rows of 10.0 and 2.5 show "12.5"
                // followed by the kcal string. The empty case shows plain "0".
                var calories = 0.0
                for (i in weekTotalFieldArray.indices) {
                    calories += weekTotalFieldArray[i].calories
                }
                Log.e("TAG", "getWeekDates:==>>calories==> $calories")
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal).text =
                    "$calories ${getString(R.string.kcal)}"
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal).text =
                    "0 ${getString(R.string.kcal)}"
            }

        } else if (strChartType == getString(R.string.distance)) {
            if (weekTotalFieldArray.isNotEmpty()) {
                var distance = 0.0
                for (i in weekTotalFieldArray.indices) {
                    distance += weekTotalFieldArray[i].distance
                }
                Log.e("TAG", "getWeekDates:==>>distance==> $distance")
                // The summed distance goes through Util.getDistanceFromKm, and the unit label
                // comes from Util.getDistanceType, so both follow what Util decides for this
                // context.
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal).text =
                    "${Util.getDistanceFromKm(requireContext(), distance)} ${Util.getDistanceType(requireContext())}"
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal).text =
                    "0 ${Util.getDistanceType(requireContext())}"
            }

        } else if (strChartType == getString(R.string.times)) {
            // The time total is derived from the summed steps through Util.getHHMMSSFromSteps, not
            // from a stored time field.
            if (weekTotalFieldArray.isNotEmpty()) {
                var steps = 0
                for (i in weekTotalFieldArray.indices) {
                    steps += weekTotalFieldArray[i].steps
                }
                Log.e("TAG", "getWeekDates:==>>distance==> $steps")
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal).text =
                    "${Util.getHHMMSSFromSteps(steps)} ${getString(R.string.times)}"
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal).text =
                    "0 ${getString(R.string.times)}"
            }
        } else if (strChartType == getString(R.string.water)) {
            if (weekTotalWaterArray.isNotEmpty()) {
                var totalWater = 0
                for (i in weekTotalWaterArray.indices) {
                    totalWater += weekTotalWaterArray[i].totalGlass
                }

                requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal).text =
                    "$totalWater ${requireContext().getString(R.string.glasses)}"
                Log.e("TAG", "getWeekDates:==>>totalGlass==> $totalWater")
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal).text =
                    "0 ${requireContext().getString(R.string.glasses)}"
            }

        }

        // Queries both step and water data for each date, whatever the type, and keeps one list
        // row per date in week order.
        for (i in 0 until weekDataArray.size) {
            val weekTotalStepsArray = dbHelper.getStepsData(
                false,
                weekDataArray[i].fullDate
            )
            val weekTotalWaterSingle = dbHelper.getWaterDataDateWise(
                weekDataArray[i].fullDate
            )
            if (strChartType != getString(R.string.water)) {
                if (weekTotalStepsArray.isNotEmpty()) {
                    // Only the first returned row is used. Calories and distance here are derived
                    // from that row's steps through Util, unlike the chart, which reads the stored
                    // calories and distance fields.
                    if (strChartType == getString(R.string.steps)) {
                        weeklyDateWiseDataArray.add(
                            WeeklyDateWiseData(
                                weekTotalStepsArray[0].steps.toDouble(),
                               weekDataArray[i].fullDate,
                                strChartType
                            )
                        )
                    } else if (strChartType == getString(R.string.calories)) {
                        weeklyDateWiseDataArray.add(
                            WeeklyDateWiseData(
                                Util.getCaloriesFromStep(weekTotalStepsArray[0].steps), weekDataArray[i].fullDate,
                                strChartType
                            )
                        )
                    } else if (strChartType == getString(R.string.distance)) {
                        weeklyDateWiseDataArray.add(
                            WeeklyDateWiseData(
                                Util.getDistanceFromKm(
                                    requireContext(),
                                    Util.getDistanceRun(weekTotalStepsArray[0].steps).toDouble()
                                ), weekDataArray[i].fullDate,
                                strChartType
                            )
                        )
                    } else if (strChartType == getString(R.string.times)) {
                        weeklyDateWiseDataArray.add(
                            WeeklyDateWiseData(
                                Util.getMinFromTime(weekTotalStepsArray[0].time.toString())
                                    .toDouble(), weekDataArray[i].fullDate,
                                strChartType
                            )
                        )
                    }
                } else {
                    // A date with no step row still gets a row with value 0.0, so the list always
                    // has one row per week date.
                    weeklyDateWiseDataArray.add(
                        WeeklyDateWiseData(
                            0.0,
                            weekDataArray[i].fullDate,
                            strChartType
                        )
                    )
                }
            } else if (strChartType == getString(R.string.water)) {
                // An id of 0 is taken as no stored water record for that date, which gives a 0.0
                // row.
                if (weekTotalWaterSingle.id != 0) {
                    weeklyDateWiseDataArray.add(
                        WeeklyDateWiseData(
                            weekTotalWaterSingle.totalGlass.toDouble(),
                            weekDataArray[i].fullDate,
                            strChartType
                        )
                    )

                }  else {
                    weeklyDateWiseDataArray.add(
                        WeeklyDateWiseData(
                            0.0,
                            weekDataArray[i].fullDate,
                            strChartType
                        )
                    )
                }
            }


        }



        // Called after the loop so the new adapter gets the complete list for this week.
        initRvWeeklyReport()
    }
}
