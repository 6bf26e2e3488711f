/*
 * Shows a calendar from twelve months back to the current month, in which each day cell draws a
 * ring of that day's progress toward the daily target for the chosen chart type, or a completion
 * image, and each scrolled-to month gets a total and a list of weekly rows. onViewCreated binds
 * the views and opens DataHelper before initCalendar, since the day binder and scroll listener
 * read both. The day binder queries the database per bound cell; the scroll listener calls
 * getAllWeeksOfYear, which rebuilds weekDataArray and sets a new adapter. DayViewContainer sets
 * selectedDate on a click and the scroll listener clears it.
 */
package com.example.steptrackerpedometer.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.MonthlyReportADP
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.databinding.FragmentChartMonthBinding
import com.example.steptrackerpedometer.dataclass.AllWeekData
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.daysOfWeekFromLocale
import com.google.gson.Gson
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Chart type is matched against the steps, calories, distance, times and water string resources.
 * Any other value leaves the rings without progress and the month total text unchanged. It is kept
 * in the arguments, so the fragment that the system recreates with no arguments still has it.
 */
class ChartMonthFragment() :
    BaseFragment(R.layout.fragment_chart_month) {
    /**
     * Stores the chart type in the arguments bundle under "strChartType", the key the getter below
     * reads.
     */
    constructor(strChartType: String) : this() { arguments = bundleOf("strChartType" to strChartType) }
    /**
     * Read from the arguments on each access; requireArguments throws IllegalStateException if no
     * bundle was ever set, and a bundle without the key yields an empty string.
     */
    val strChartType: String get() = requireArguments().getString("strChartType", "")
    /**
     * Assigned in onViewCreated and also read by DayViewContainer's click handler to rebind
     * calendar cells.
     */
    lateinit var binding: FragmentChartMonthBinding
    lateinit var dbHelper: DataHelper
    private lateinit var monthlyReportADP: MonthlyReportADP

    lateinit var filtered: List<AllWeekData>
    /**
     * Formats the month as its full English name whatever the device locale, and that name is what
     * getAllWeeksOfYear compares against the month names returned by Util.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM", Locale.US)

    /**
     * Full month name, a space and the year, rebuilt on each month scroll and shown in the header
     * text.
     */
    var monthTitle = ""
    var TAG = "TAG"


    /**
     * Replaced by a new list on each month scroll and then passed to a fresh adapter.
     */
    lateinit var weekDataArray: ArrayList<StepsDataMonthly>
    /**
     * Date of the clicked day cell in the current month; set by DayViewContainer and reset to null
     * when the calendar scrolls to another month.
     */
    var selectedDate: LocalDate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChartMonthBinding.bind(view)
        dbHelper= DataHelper(requireContext())
        initCalendar()
    }


    /**
     * A new adapter is built on each call because getAllWeeksOfYear assigns a new list to
     * weekDataArray, which an adapter built earlier would not hold.
     */
    private fun initRvWeeklyReport() {
        monthlyReportADP = MonthlyReportADP(requireContext(), weekDataArray)
        binding.rvMonthlyReport.setHasFixedSize(true)
        binding.rvMonthlyReport.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMonthlyReport.adapter = monthlyReportADP
    }


    /**
     * The range runs from twelve months before the current month to the current month itself, so
     * later months cannot be reached, and weeks start on the first entry of daysOfWeekFromLocale.
     */
    fun initCalendar() {
        val daysOfWeek = daysOfWeekFromLocale()
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(12)
        val endMonth = currentMonth.plusMonths(0)
        binding.calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        binding.calendarView.scrollToMonth(currentMonth)

        // Bound for each day cell the calendar draws, which may belong to a neighbouring month,
        // with two database reads per cell.
        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@ChartMonthFragment,view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                // LocalDate.toString gives the yyyy-MM-dd form, which Util.convertToOriginal turns
                // into the date passed to both DataHelper lookups.
                val tmpConvertedDate = Util.convertToOriginal(day.date.toString())
                val stepsData: StepsData = dbHelper.getSingleDateWiseStepsData(
                    tmpConvertedDate, "", false
                )
                // Fetched for every chart type, though only the water branch reads it.
                var objWaterDataGlasses = dbHelper.getWaterDataDateWise(tmpConvertedDate)
                val textView = container.binding.exFiveDayText
                val circularProgressBarDailyGoal = container.binding.circularProgressBarDailyGoal
                var imgCompleted = container.binding.imgComplete;

                // In each branch progress and progressMax share one unit, so the ring shows their
                // ratio: steps against the step goal, calories and distance against the goal
                // converted by Util, times in minutes, water in glasses.
                if (strChartType == getString(R.string.steps)) {
                    circularProgressBarDailyGoal.progress = stepsData.steps.toFloat()
                    circularProgressBarDailyGoal.progressMax = (Util.getDailyGoals(requireContext()).toFloat())
                } else if (strChartType == getString(R.string.calories)) {
                    circularProgressBarDailyGoal.progress = stepsData.calories.toFloat()
                    circularProgressBarDailyGoal.progressMax = (
                        Util.getCaloriesFromStep(
                            Util.getDailyGoals(requireContext())
                        ).toFloat()
                    )
                } else if (strChartType == getString(R.string.distance)) {
                    circularProgressBarDailyGoal.progress = Util.getDistanceFromKm(
                        requireContext(),
                        stepsData.distance
                    ).toFloat()
                    circularProgressBarDailyGoal.progressMax = (
                        Util.getDistanceFromKm(
                            requireContext(),
                            Util.getDistanceRun(Util.getDailyGoals(requireContext())).toDouble()
                        ).toFloat()
                    )
                } else if (strChartType == getString(R.string.times)) {
                    Log.e(
                        TAG,
                        "bind:==>Times==>>  " + Util.getMinFromTime(
                            Util.getTimeFromStep(Util.getDailyGoals(requireContext()))
                        ).toFloat()
                    )
                    circularProgressBarDailyGoal.progress =
                        Util.getMinFromTime(stepsData.time).toFloat()
                    circularProgressBarDailyGoal.progressMax = (
                        Util.getMinFromTime(Util.getTimeFromStep(Util.getDailyGoals(requireContext()))).toFloat()
                    )
                } else if (strChartType == getString(R.string.water)) {
                    circularProgressBarDailyGoal.progress=objWaterDataGlasses.totalGlass.toFloat()

                    // The water target comes from the "water_target" preference, with 10 glasses
                    // when it is unset.
                    circularProgressBarDailyGoal.progressMax = (Util.getPref(requireContext(),"water_target",10).toFloat())
                }

                // Completion is judged on steps for every chart type and needs strictly more steps
                // than the goal: with a goal of 6000, a day of 6000 steps keeps the ring and 6001
                // shows the image.
                if (Util.getDailyGoals(requireContext()) < stepsData.steps) {
                    imgCompleted.visibility = View.VISIBLE
                    circularProgressBarDailyGoal.visibility = View.GONE
                    textView.visibility = View.GONE
                } else {
                    imgCompleted.visibility = View.GONE
                    circularProgressBarDailyGoal.visibility = View.VISIBLE
                    textView.visibility = View.VISIBLE
                }

                // A current-month day with no steps keeps only its number; this check also uses
                // steps for every chart type.
                if (stepsData.steps == 0 && day.owner == DayOwner.THIS_MONTH) {
                    circularProgressBarDailyGoal.visibility = View.GONE
                }

                textView.text = day.date.dayOfMonth.toString()

                // Set styling based on day owner
                if (day.owner != DayOwner.THIS_MONTH) {
                    circularProgressBarDailyGoal.visibility = View.GONE
                    textView.setTextColor(resources.getColor(R.color.grayForCalendar))
                } else {
                    textView.setTextColor(resources.getColor(R.color.black))
                }
            }
        }

        // Fills the weekday legend of each month header in the same day order the calendar was set
        // up with.
        binding.calendarView.monthHeaderBinder =
            LegendHeaderBinder(daysOfWeek)


        // Runs when the calendar reports a month scrolled into view: sets the header title,
        // reloads that month's total and weekly rows, then drops the selection.
        binding.calendarView.monthScrollListener = { month ->

            monthTitle = "${monthTitleFormatter.format(month.yearMonth)} ${month.yearMonth.year}"
            binding.exFiveMonthYearText.setText(monthTitle)
            Log.e("TAG", "initCalendar::::Values==>> " + monthTitle)
            var monthOnly = "${monthTitleFormatter.format(month.yearMonth)}"
            getAllWeeksOfYear(monthOnly, "${month.yearMonth.year}")

            selectedDate?.let {

                // Cleared before the rebind so the old cell is redrawn with no date selected.
                selectedDate = null
                binding.calendarView.notifyDateChanged(it)

            }
        }
        binding.exFiveNextMonthImage.setOnClickListener {
            // Steps relative to the first visible month; nothing happens if no month is visible.
            binding.calendarView.findFirstVisibleMonth()?.let {
                binding.calendarView.smoothScrollToMonth(it.yearMonth.next)
            }
        }

        binding.exFivePreviousMonthImage.setOnClickListener {
            binding.calendarView.findFirstVisibleMonth()?.let {
                binding.calendarView.smoothScrollToMonth(it.yearMonth.previous)
            }
        }
    }


    /**
     * Despite its name, works on one month: writes the month total for the chart type into
     * txtTodayTotalVal, then builds one row per week whose months include this one and shows them
     * through a new adapter.
     */
    private fun getAllWeeksOfYear(month: String, year: String) {

        Log.e(TAG, "getAllWeeksOfYear::::Month==>> " + month + "  " + year)
        // Fresh lists, so rows from the month shown before do not carry over.
        weekDataArray = ArrayList()
        filtered = ArrayList()
        // The true and false flags pick the start and the end bound of the month for the range
        // queries; the end bound is taken to the end of the month's last day.
        var firstDate=Util.getTimes(Util.convertStrMonthToIntMonth(month).toInt(),year.toInt(),true)
        // Keeps the text before the first space of the end bound, which relies on getTimes
        // returning a date and a time separated by a space.
        var endDate=Util.getTimes(Util.convertStrMonthToIntMonth(month).toInt(),year.toInt(),false).split(" ")[0] + " 23:59:59"
        // These month rows feed only the total text; the weekly rows below make their own queries.
        val monthStepsData: ArrayList<StepsData> =
            dbHelper.getTotalDataBetweenDatesWeeklyField(
                requireContext(),
                firstDate,
                endDate
            )
        var totalDataBetweenDatesWeeklyWater: ArrayList<WaterData> =
            dbHelper.getTotalDataBetweenDatesWeeklyWater(
                requireContext(), firstDate, endDate
            )
        Log.e(
            TAG,
            "getAllWeeksOfYear::firstDate EndDate==>>   "
                    + firstDate + "  " + endDate + "  " + Gson().toJson(monthStepsData)
        )

        // Each branch sums the month rows and appends a unit, and an empty result shows "0" and
        // the unit; for example, rows of 3000 and 4500 steps give "7500" followed by the steps
        // string.
        if (strChartType == getString(R.string.steps)) {
            if (!monthStepsData.isEmpty()) {
                var totalSteps = 0
                monthStepsData.forEach { data ->
                    totalSteps += data.steps
                }
                binding.txtTodayTotalVal.setText(""+totalSteps + " " + getString(R.string.steps))

                Log.e("TAG", "getAllWeeksOfYear:==>>steps==> " + totalSteps)
            } else {
                binding.txtTodayTotalVal.setText("0 " + getString(R.string.steps))
            }
        } else if (strChartType == getString(R.string.calories)) {
            if (!monthStepsData.isEmpty()) {
                // The Double sum is printed as is, so a total of 120.5 shows as "120.5" and a
                // whole number as, say, "300.0".
                var totalCalories = 0.0
                monthStepsData.forEach { data ->
                    totalCalories += data.calories
                }
                Log.e("TAG", "getAllWeeksOfYear:==>>calories==> " + totalCalories)
                binding.txtTodayTotalVal.setText(""+totalCalories + " " + getString(R.string.kcal))
            } else {
                binding.txtTodayTotalVal.setText("0 " + getString(R.string.kcal))
            }
        } else if (strChartType == getString(R.string.distance)) {

            if (!monthStepsData.isEmpty()) {
                var totalDistance = 0.0
                monthStepsData.forEach { data ->
                    totalDistance += data.distance
                }
                Log.e("TAG", "getAllWeeksOfYear:==>>distance==> " + totalDistance)
                // Distance is summed as stored, then converted once by Util.getDistanceFromKm and
                // labelled by Util.getDistanceType.
                binding.txtTodayTotalVal.setText("" + Util.getDistanceFromKm(requireContext(), totalDistance) + " " + Util.getDistanceType(requireContext()))
            } else {
                binding.txtTodayTotalVal.setText("0 " + Util.getDistanceType(requireContext()))
            }

        } else if (strChartType == getString(R.string.times)) {

            // The time total is derived from the summed steps through Util.getHHMMSSFromSteps, not
            // from the stored time field.
            if (!monthStepsData.isEmpty()) {
                var totalSteps = 0
                monthStepsData.forEach { data ->
                    totalSteps += data.steps
                }
                Log.e("TAG", "getAllWeeksOfYear:==>>distance==> " + totalSteps)
                binding.txtTodayTotalVal.setText(
                    Util.getHHMMSSFromSteps((totalSteps))+" "+
                           getString(R.string.times)
                )
            } else {
                binding.txtTodayTotalVal.setText("0 " + getString(R.string.times))
            }

        } else if (strChartType == getString(R.string.water)) {


            if (!totalDataBetweenDatesWeeklyWater.isEmpty()) {
                var totalGlasses = 0
                totalDataBetweenDatesWeeklyWater.forEach { data->
                    totalGlasses += data.totalGlass
                }
                binding.txtTodayTotalVal.setText(""+totalGlasses + " " + getString(R.string.glasses))
                Log.e("TAG", "getAllWeeksOfYear:==>>totalGlass==> " + totalGlasses)
            } else {
                binding.txtTodayTotalVal.setText("0 " + getString(R.string.glasses))
            }

        }

        // downTo is inclusive, so a week count of 5 means six calls, for indices 5 down to 0, and
        // rows are added from the highest index to the lowest.
        for (week_number in Util.getTotalNumberOfWeeks(year,month) downTo 0){
            val weekDates: ArrayList<AllWeekData> =
                Util.getWeekDatesForChartMonth(week_number, year,month)
            val dataMonths: ArrayList<String> =
                Util.getWeekMonthsForChartMonth(week_number, year,month)
            Log.e("TAG", "getAllWeeksOfYear::dataMonths==>>  " + Gson().toJson(dataMonths))
            // A week is kept only if Util's month list for it holds this exact English month name.
            if(dataMonths.contains(month))
            {
                // The first and last entries of weekDates bound the query (the last to its end),
                // so the week's date list must not be empty.
                val stepCount = dbHelper.getCountOfStepsBetweenDates(
                    weekDates.get(0).strDateFormat,
                    weekDates.get(weekDates.size - 1).strDateFormat.split(" ")[0] + " 23:59:59"
                )

                // Both counts are queried for every chart type, although each branch uses only one
                // of them. Glasses are the days' totals; the hourly water rows are running totals.
                var waterCount = dbHelper.getTotalDataBetweenDatesWeeklyWater(requireContext(),
                    weekDates.get(0).strDateFormat,
                    weekDates.get(weekDates.size - 1).strDateFormat.split(" ")[0] + " 23:59:59"
                ).sumOf { it.totalGlass }
                // Each row's label is the first day's strDay and the part of its month field
                // before "-", then "- " and the same for the last day; the year is the part after
                // "-" of the last day's month field, so a month field without "-" makes get(1)
                // throw. Steps rows hold the week's step count as is.
                if (strChartType == getString(R.string.steps)) {

                    weekDataArray.add(
                        StepsDataMonthly(
                            weekDates.get(0).strDay +" "+
                                weekDates.get(0).month.split("-").get(0)
                                    + "- " + weekDates.get(weekDates.size - 1).strDay+" "+
                                    weekDates.get(weekDates.size - 1).month.split("-")
                                    .get(0),
                            weekDates.get(weekDates.size - 1).month.split("-").get(1)
                            ,
                            weekDates.get(0).month.split("-").get(0),
                            stepCount.toDouble(), strChartType
                        )
                    )

                } else if (strChartType == getString(R.string.calories)) {

                    // Calories for the week are derived from its step count through
                    // Util.getCaloriesFromStep, not from stored calories.
                    weekDataArray.add(
                        StepsDataMonthly(
                            weekDates.get(0).strDay +" "+
                                weekDates.get(0).month.split("-").get(0)
                                    + "- " + weekDates.get(weekDates.size - 1).strDay+" "+
                                    weekDates.get(weekDates.size - 1).month.split("-")
                                    .get(0),
                            weekDates.get(weekDates.size - 1).month.split("-").get(1)
                            ,
                            weekDates.get(0).month.split("-").get(0),
                            Util.getCaloriesFromStep(stepCount).toDouble(),
                            strChartType
                        )
                    )

                } else if (strChartType == getString(R.string.distance)) {


                    // Distance goes from the step count through Util.getDistanceRun and then to
                    // the user's unit by Util.getDistanceFromKm.
                    weekDataArray.add(
                        StepsDataMonthly(
                            weekDates.get(0).strDay +" "+
                                weekDates.get(0).month.split("-").get(0)
                                    + "- " + weekDates.get(weekDates.size - 1).strDay+" "+
                                    weekDates.get(weekDates.size - 1).month.split("-")
                                    .get(0),
                            weekDates.get(weekDates.size - 1).month.split("-").get(1)
                            ,
                            weekDates.get(0).month.split("-").get(0),
                            Util.getDistanceFromKm(
                                requireContext(),
                                Util.getDistanceRun(stepCount).toDouble()
                            ), strChartType
                        )
                    )
                } else if (strChartType == getString(R.string.times)) {

                    Log.e(
                        TAG,
                        "getAllWeeksOfYear:Times ==>>  " + Util.getMinFromTime(
                            Util.getTimeFromStep(
                                stepCount
                            )
                        )
                    )


                    // Times rows hold minutes, from the step count through Util.getTimeFromStep
                    // and Util.getMinFromTime.
                    weekDataArray.add(
                        StepsDataMonthly(
                            weekDates.get(0).strDay +" "+
                                weekDates.get(0).month.split("-").get(0)
                                    + "- " + weekDates.get(weekDates.size - 1).strDay+" "+
                                    weekDates.get(weekDates.size - 1).month.split("-")
                                    .get(0),
                            weekDates.get(weekDates.size - 1).month.split("-").get(1)
                            ,
                            weekDates.get(0).month.split("-").get(0),
                            Util.getMinFromTime(
                                Util.getTimeFromStep(
                                    stepCount
                                )
                            ), strChartType
                        )
                    )
                } else if (strChartType == getString(R.string.water)) {

                    // Water rows hold the week's summed glasses rather than a value derived from
                    // steps.
                    weekDataArray.add(
                        StepsDataMonthly(
                            weekDates.get(0).strDay +" "+
                                weekDates.get(0).month.split("-").get(0)
                                    + "- " + weekDates.get(weekDates.size - 1).strDay+" "+
                                    weekDates.get(weekDates.size - 1).month.split("-")
                                    .get(0),
                            weekDates.get(weekDates.size - 1).month.split("-").get(1)
                            ,
                            weekDates.get(0).month.split("-").get(0),
                            waterCount.toDouble(),
                            strChartType
                        )
                    )
                }
            }
        }

        Log.e(
            "TAG",
            "getAllWeeksOfYear:==>>>  " + Gson().toJson(weekDataArray) + "  " + Util.getCurrentMonthName()
                    + "  " + weekDataArray.size
        )
        // Called last, so the new adapter gets the full list for this month.
        initRvWeeklyReport()

    }

    /**
     * One weekly row: a date range label, year and month text, the value in the chart type's unit
     * despite the name totalSteps, and the chart type as title.
     */
    class StepsDataMonthly(
        var startAndEndDate: String,
        var year: String,
        var month: String,
        var totalSteps: Double,
        var title: String
    )
}
