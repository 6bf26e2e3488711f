/*
 * Shows one day's activity for one metric as an hourly bar chart, a day total and a list of
 * time-slot figures. onViewCreated builds the day list, sets up the date picker on the current day
 * and draws once; the picker listener and the two arrow buttons then change dateSelect and redraw.
 * setChartData reads the hourly rows for dateSelect from DataHelper, turns the running totals into
 * per-hour bars and sets todayDate. getDataFourRecord reads todayDate, so each redraw must call it
 * after setChartData. The See All card sends todayDate and the chart type on to
 * SeeAllRecordsActivity.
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
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.SeeAllRecordsActivity
import com.example.steptrackerpedometer.adapter.FourTimeRecordADP
import com.example.steptrackerpedometer.chart.DateUtils
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.HourlyData
import com.example.steptrackerpedometer.database.datamodel.HourlyWaterData
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.CommonUtility
import com.github.jhonnyx2012.horizontalpicker.Day
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

import org.joda.time.DateTime

/**
 * strChartType is compared with the steps, calories, distance, times and water strings. Any other
 * value leaves the chart with no entries. It is kept in the arguments, so the fragment that the
 * system recreates with no arguments after a rotation or a process restore still has it.
 */
class ChartDayFragment() : Fragment() {
    /**
     * The key "strChartType" must match the one read by the getter below.
     */
    constructor(strChartType: String) : this() { arguments = bundleOf("strChartType" to strChartType) }
    /**
     * requireArguments throws IllegalStateException if no arguments were set. A missing key yields
     * the empty default, which matches none of the chart types.
     */
    val strChartType: String get() = requireArguments().getString("strChartType", "")


    private var isFromAnotherPlace: Boolean = false
    /**
     * Filled by generateDays with the newest day first. The arrow handlers index it with the
     * picker's RecyclerView positions, so its order has to match the picker's day list.
     */
    private var items : ArrayList<Day>? = null
    /**
     * Every database query passes this through Util.convertToOriginal, so each value stored here
     * must be in the format that call accepts.
     */
    private var dateSelect : String = ""
    /**
     * Both lists are rebuilt on every setChartData call with one entry per slot of
     * Util.getAllTimeArray. Only the list that matches the chart type gets filled.
     */
    lateinit var dailyData: ArrayList<HourlyData>
    lateinit var dailyDataWater: ArrayList<HourlyWaterData>
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms. The L suffix makes the product Long, so i * DAY_MILLIS
     * in generateDays does not overflow Int: 365 days is about 3.15e10 ms.
     */
    val DAY_MILLIS = 1000 * 60 * 60 * 24L
    lateinit var dbHelper: DataHelper
    /**
     * Empty until the first setChartData call. Afterwards it holds the converted form of
     * dateSelect.
     */
    private var todayDate: String = ""
    lateinit var fourRecordDataArray: ArrayList<FourRecordData>
    private var fourTimeRecordADP: FourTimeRecordADP? = null

    fun getData(data : String){
        Log.e("TAG", "getData:::One==>>> " + data)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chart_day, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("TAG", "onViewCreated:Fragment => strChartType==>>  "+ strChartType)
        items = ArrayList()

        // Builds 366 days, from 365 days ago up to now. After the reverse, items[0] is today and
        // items[365] is the oldest day.
        generateDays(366,DateTime().minusDays(365).millis, false);
        // The order below matters: setChangeDate sets dateSelect, setChartData needs dbHelper and
        // sets todayDate, and getDataFourRecord reads todayDate.
        dbHelper = DataHelper(requireContext())

        setChangeDate()

        setChartData()

        getDataFourRecord()

        // Because items runs newest first, a higher position is an older day. Stepping back takes
        // the last visible position plus one. For example, with positions 0 to 6 on screen it
        // scrolls to 7 and selects items[7].
        requireView().findViewById<AppCompatImageView>(R.id.imgPrevious).setOnClickListener {
            val posi = (requireView().findViewById<HorizontalPicker>(R.id.dtpWeightSet).rvDays.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val daysAdapter = requireView().findViewById<HorizontalPicker>(R.id.dtpWeightSet).rvDays.adapter
            // This stops at the oldest day. The !! throws if the picker has no adapter yet.
            if (posi < daysAdapter!!.itemCount -1){
                requireView().findViewById<HorizontalPicker>(R.id.dtpWeightSet).rvDays.scrollToPosition(posi + 1)
                Log.e("TAG", "onViewCreated::::imgPrevious ==>>  "+ posi + "  " + items!![posi + 1].day )
                // The selection comes from items, not from the picker's own state. The picker is
                // only scrolled here.
                dateSelect = DateUtils.getDate(items!![posi + 1].date.toDate().time)
                setChartData()
                getDataFourRecord()
            }
        }


        // Steps toward newer days using the first visible position minus one. The check posi > 0
        // stops it at today, which is position 0.
        requireView().findViewById<AppCompatImageView>(R.id.imgNext).setOnClickListener {
            val posi = (requireView().findViewById<HorizontalPicker>(R.id.dtpWeightSet).rvDays.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (posi > 0){
                requireView().findViewById<HorizontalPicker>(R.id.dtpWeightSet).rvDays.scrollToPosition(posi - 1)
                Log.e("TAG", "onViewCreated::::imgNext ==>>  "+ posi + "  " + items!![posi - 1].day )
                dateSelect = DateUtils.getDate(items!![posi - 1].date.toDate().getTime())
                setChartData()
                getDataFourRecord()
            }
        }

        // Passes the converted date under "intent_today_date" and the chart type under
        // "chartTypeStep".
        requireView().findViewById<CardView>(R.id.cardSeeAllData).setOnClickListener {
            val intent = Intent(requireContext(), SeeAllRecordsActivity::class.java)
            intent.putExtra("intent_today_date", todayDate)
            intent.putExtra("chartTypeStep", strChartType)
            startActivity(intent)
        }
    }


    // Adding days to list
    private fun generateDays(days: Int, initialDate: Long , cleanArray : Boolean) {
        if(cleanArray)
            items!!.clear()
        for (i in 0 until days) {
            items!!.add(Day(DateTime(initialDate + (i * DAY_MILLIS))))
        }
        items!!.reverse()
    }


    private fun setChangeDate(){
        // Starts on the current day in the same date format used for later picker selections.
        dateSelect = CommonUtility.convertFullDateToDate(CommonUtility.getCurrentTimeStamp())
        // The 366 days with an offset of 365 cover the same span that generateDays builds, so
        // picker positions line up with items.
        requireView().findViewById<HorizontalPicker>(R.id.dtpWeightSet)
            .setDays(366)
            .setOffset(365)
            .setListener { time ->
                dateSelect = DateUtils.getDate(time.toDate().time)
                Log.e("TAG", "setChangeDate:::Change Value==>>  " +dateSelect + "  " + time )
                setChartData()
                getDataFourRecord()
            }
            .showTodayButton(false)
            .setTodayDateTextColor(resources.getColor(R.color.black))
            .setTodayDateBackgroundColor(resources.getColor(R.color.white))
            .init()
        // Selects today in the picker as its starting state.
        requireView().findViewById<HorizontalPicker>(R.id.dtpWeightSet).setDate(DateTime.now())
    }


    /**
     * Configures the chart, loads the hourly rows for dateSelect, builds one bar per time slot and
     * updates the total text. The whole body is in a try block, so any exception is only printed
     * and the chart may be left half updated.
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
            xAxis?.setDrawGridLines(false);
            requireView().findViewById<BarChart>(R.id.chart)?.axisLeft?.setDrawGridLines(false)
            xAxis?.setTextColor(resources.getColor(R.color.black));
            val leftAxis = requireView().findViewById<BarChart>(R.id.chart)?.axisLeft
            leftAxis?.textColor = resources.getColor(R.color.black)
            val rightAxis = requireView().findViewById<BarChart>(R.id.chart)?.axisRight
            rightAxis?.textColor = resources.getColor(R.color.black)

            // The Y animation replays on every redraw, including each change of date.
            requireView().findViewById<BarChart>(R.id.chart)?.animateY(1500)
            val legend = requireView().findViewById<BarChart>(R.id.chart)?.legend
            legend?.isEnabled = false

            dailyData = ArrayList()
            dailyDataWater = ArrayList()
            dailyData.clear()
            dailyDataWater.clear()

            // Index i of dailyData or dailyDataWater stands for timeArrays[i]. Each bar's x value
            // is i + 1.
            val timeArrays = Util.getAllTimeArray()
            for (i in timeArrays.indices) {
                // Steps, calories, distance and times all read the same HourlyData rows. Only
                // water reads HourlyWaterData.
                if (strChartType != getString(R.string.water)) {
                    // The list of recorded times is queried again for each slot. A slot with no
                    // row gets a default HourlyData placeholder, so the list size always equals
                    // timeArrays.size.
                    if (dbHelper.getHourlyTimeDateWise(Util.convertToOriginal(dateSelect), isOrderWise = true)
                            .contains(timeArrays[i])
                    ) {
                        dailyData.add(
                            dbHelper.getHourlyAllDataDateTimeWise(
                                Util.convertToOriginal(dateSelect),
                                timeArrays[i]
                            )
                        )
                    } else {
                        dailyData.add(HourlyData())
                    }
                }else{
                    if (dbHelper.getHourlyWaterTimeDateWise(Util.convertToOriginal(dateSelect))
                            .contains(timeArrays[i])
                    ) {
                        dailyDataWater.add(
                            dbHelper.getHourlyWaterAllDataDateTimeWise(
                                Util.convertToOriginal(dateSelect),
                                timeArrays[i]
                            )
                        )
                    } else {
                        dailyDataWater.add(HourlyWaterData())
                    }
                }
            }

            // Set here and read later by getDataFourRecord and by the See All card.
            todayDate = Util.convertToOriginal(dateSelect)

            val valueList = ArrayList<BarEntry>()

            // Only the first row is used, and only for the day total shown above the chart.
            val allStepsData =
                dbHelper.getStepsData(false, todayDate, false)

            // Hourly values are cumulative; each bar shows the increase over the last non-zero hour
            if (strChartType == getString(R.string.steps)) {
                if (allStepsData.isNotEmpty()) {
                    requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal)
                        .setText(
                            allStepsData[0].steps.toString() + " " + getString(
                                R.string.steps
                            )
                        )
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal)
                        .setText("0 " + getString(R.string.steps))
                }

                var lastVal = 0
                // Each hourly value is a running total, so a bar is
                // the rise since the last non-zero hour. An empty hour draws 0 and is skipped as a
                // base. Example: hours 0, 120, 0, 300 give bars 0, 120, 0, 180.
                for (i in 0 until dailyData.size) {
                    val barVal: Int
                    // The first hour is taken whole and becomes the first base.
                    if (i == 0 || dailyData[i].steps == 0) {
                        barVal = dailyData[i].steps.also { if (i == 0) lastVal = it }
                    } else {
                        if (dailyData[i - 1].steps != 0) lastVal = dailyData[i - 1].steps
                        barVal = dailyData[i].steps - lastVal
                        lastVal = dailyData[i].steps
                    }
                    // The x values start at 1, so the first slot sits at x = 1.
                    valueList.add(BarEntry(i.toFloat() + 1, barVal.toFloat()))
                }

            }
            else if (strChartType == getString(R.string.calories)) {
                if (allStepsData.isNotEmpty()) {
                    requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal)
                        .setText(
                            allStepsData[0].calories.toString() + " " + getString(
                                R.string.kcal
                            )
                        )
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal)
                        .setText("0 " + getString(R.string.kcal))
                }

                // Uses the same running-total scheme as steps, with exact Double comparisons
                // against 0.0.
                var lastVal = 0.0
                for (i in 0 until dailyData.size) {
                    val barVal: Double
                    if (i == 0 || dailyData[i].calories == 0.0) {
                        barVal = dailyData[i].calories.also { if (i == 0) lastVal = it }
                    } else {
                        if (dailyData[i - 1].calories != 0.0) lastVal = dailyData[i - 1].calories
                        barVal = dailyData[i].calories - lastVal
                        lastVal = dailyData[i].calories
                    }
                    valueList.add(BarEntry(i.toFloat() + 1, barVal.toFloat()))
                }
            } else if (strChartType == getString(R.string.distance)) {
                if (allStepsData.isNotEmpty()) {
                    requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal)
                        .setText(
                            Util.getDistanceFromKm(requireContext(), allStepsData[0].distance)
                                .toString() + " " + Util.getDistanceType(requireContext())
                        )
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal)
                        .setText("0 " + Util.getDistanceType(requireContext()))
                }

                // lastVal holds the raw stored distance. Both ends are converted with
                // getDistanceFromKm only when a bar is computed.
                var lastVal = 0.0
                for (i in 0 until dailyData.size) {
                    val distanceKm = Util.getDistanceFromKm(
                        requireContext(), dailyData[i].distance
                    )
                    val barVal: Double
                    if (i == 0 || dailyData[i].distance == 0.0) {
                        // The bar uses the converted value, but the base keeps the raw one.
                        barVal = distanceKm.also { if (i == 0) lastVal = dailyData[i].distance }
                    } else {
                        if (dailyData[i - 1].distance != 0.0) lastVal = dailyData[i - 1].distance
                        barVal = distanceKm - Util.getDistanceFromKm(
                            requireContext(), lastVal
                        )
                        lastVal = dailyData[i].distance
                    }
                    valueList.add(BarEntry(i.toFloat() + 1, barVal.toFloat()))
                }
            } else if (strChartType == getString(R.string.times)) {
                if (allStepsData.isNotEmpty()) {
                    requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal)
                        .setText(
                            Util.getHHMMSSFromSteps(allStepsData[0].steps)
                                .toString() + " " + getString(R.string.times)
                        )
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal)
                        .setText("0 " + getString(R.string.times))
                }

                // A totalTime of "00:00" counts as zero without being parsed. Any other value is
                // turned into minutes by Util.getMinFromTime.
                var lastVal = 0.0
                for (i in 0 until dailyData.size) {
                    Log.e("TAG", "setChartData:Times==>>  " + dailyData[i].totalTime)
                    val minutes = if (dailyData[i].totalTime != "00:00") Util.getMinFromTime(
                        dailyData[i].totalTime
                    ) else 0.0
                    val barVal: Double
                    if (i == 0 || minutes == 0.0) {
                        barVal = minutes.also { if (i == 0) lastVal = it }
                    } else {
                        // The previous hour's time is parsed directly, with no "00:00" check.
                        val previousMinutes = Util.getMinFromTime(dailyData[i - 1].totalTime)
                        if (previousMinutes != 0.0) lastVal = previousMinutes
                        barVal = minutes - lastVal
                        lastVal = minutes
                    }
                    valueList.add(BarEntry(i.toFloat() + 1, barVal.toFloat()))
                }
            } else if (strChartType == getString(R.string.water)) {
                // The water total comes from getWaterDataDateWise, not from the steps row. A zero
                // total shows the same text as the else branch.
                val todayWaterData = dbHelper.getWaterDataDateWise(todayDate)
                if (todayWaterData.totalGlass != 0) {
                    requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal)
                        .setText(
                            todayWaterData.totalGlass
                                .toString() + " " + getString(R.string.glasses)
                        )
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.txtTodayTotalVal)
                        .setText("0 " + getString(R.string.glasses))
                }

                // Uses the same running-total scheme, applied to waterCount.
                var lastVal = 0
                for (i in 0 until dailyDataWater.size) {
                    val barVal: Int
                    if (i == 0 || dailyDataWater[i].waterCount == 0) {
                        barVal = dailyDataWater[i].waterCount.also { if (i == 0) lastVal = it }
                    } else {
                        if (dailyDataWater[i - 1].waterCount != 0) lastVal = dailyDataWater[i - 1].waterCount
                        barVal = dailyDataWater[i].waterCount - lastVal
                        lastVal = dailyDataWater[i].waterCount
                    }
                    valueList.add(BarEntry(i.toFloat() + 1, barVal.toFloat()))
                }

            }
            // After the first draw the single existing data set is reused. Its values are swapped
            // out and both the data and the chart are notified. The cast assumes that set is a
            // BarDataSet.
            if (requireView().findViewById<BarChart>(R.id.chart)?.data != null &&
                requireView().findViewById<BarChart>(R.id.chart)?.data!!.dataSetCount > 0) {
                val set1 =
                    requireView().findViewById<BarChart>(R.id.chart)?.data!!.getDataSetByIndex(0)
                (set1 as BarDataSet).values = valueList

                requireView().findViewById<BarChart>(R.id.chart)?.data!!.notifyDataChanged()
                requireView().findViewById<BarChart>(R.id.chart)?.notifyDataSetChanged()

            } else {
                // First draw: one data set in the theme color with value labels hidden.
                val set = BarDataSet(valueList, "Data Set")
                set.setColors(requireContext().resources.getColor(R.color.theme))
                set.setDrawValues(false)
                val dataSets: ArrayList<IBarDataSet> = ArrayList()
                dataSets.add(set)
                val data = BarData(dataSets)
                requireView().findViewById<BarChart>(R.id.chart)?.data = data
                requireView().findViewById<BarChart>(R.id.chart)?.setFitBars(true)
            }

            // Forces a redraw with the new entries.
            requireView().findViewById<BarChart>(R.id.chart)?.invalidate()


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * For each slot from Util.getAllFourTimeRecord, builds the slot's start and end from
     * todayDate, sums the increments of the rows in that range and derives the slot's figure. It
     * then rebinds the list. todayDate must already be set by setChartData.
     */
    private fun getDataFourRecord() {
        // Reused across slots and not reset between them.
        var getTotalConstValue = 0.0
        var getTotalValue = 0.0
        var singleCountOfFourRecord: FourRecordData
        var allCountOfFourRecord: java.util.ArrayList<FourRecordData>


        fourRecordDataArray = ArrayList()

        val fourTimeRecordArray = Util.getAllFourTimeRecord(requireContext())
        for (i in fourTimeRecordArray.indices) {

            val startTime = Util.getStartEndDate(todayDate, fourTimeRecordArray[i].startTime)
            val endTime = Util.getStartEndDate(todayDate, fourTimeRecordArray[i].endTime)

            if(strChartType != getString(R.string.water)) {

                // Every non-water type passes the steps string as the record type.
                allCountOfFourRecord = dbHelper.getAllCountOfFourRecord(
                    startTime, endTime, todayDate,
                    getString(R.string.steps), requireContext()
                )

            }else{

                allCountOfFourRecord = dbHelper.getAllCountOfFourRecordWater(
                    startTime, endTime, todayDate,
                    requireContext()
                )

            }

            // Reset for each slot so that slots do not add into each other.
            getTotalValue = 0.0
            // The first row counts whole, a zero row adds zero, and later rows add their
            // difference from the row just before. Example: rows 100, 150, 0, 200 add 100, 50, 0
            // and 200, which gives 350.
            if(strChartType != getString(R.string.distance)) {
                for (l in allCountOfFourRecord.indices) {
                    getTotalConstValue =
                        if (l == 0 || allCountOfFourRecord[l].totalValue.toDouble() == 0.0) allCountOfFourRecord[l].totalValue.toDouble() else allCountOfFourRecord[l].totalValue.toDouble() -
                                allCountOfFourRecord[l - 1].totalValue.toDouble()
                    getTotalValue += getTotalConstValue.toFloat()
                }
            }else{
                // Each row is converted first. A non-zero row after the first loses the converted
                // previous row, so a previous zero subtracts the conversion of 0.
                for (l in allCountOfFourRecord.indices) {
                    getTotalConstValue = Util.getDistanceFromKm(requireContext(), allCountOfFourRecord[l].totalValue.toDouble())
                    if (l != 0 && getTotalConstValue != 0.0) {
                        getTotalConstValue -= Util.getDistanceFromKm(requireContext(),allCountOfFourRecord[l - 1].totalValue.toDouble())
                    }
                    getTotalValue += getTotalConstValue.toFloat()
                }
            }

            if(strChartType != getString(R.string.water)) {
                singleCountOfFourRecord = dbHelper.getSingleCountOfFourRecord(
                    startTime, endTime, todayDate,
                    getString(R.string.steps), requireContext()
                )
            }else{

                singleCountOfFourRecord = dbHelper.getSingleCountOfFourRecordWater(
                    startTime, endTime, todayDate,
                    requireContext()
                )
            }

            var fourRecordDataObj = FourRecordData()
            fourRecordDataObj.title = fourTimeRecordArray[i].title
            // Sums the figures already stored for earlier slots. They are parsed back from the
            // Double strings written below.
            val earlierSlots = fourRecordDataArray.sumOf { it.totalValue.toDouble() }
            if(strChartType != getString(R.string.distance)) {
                // The slots before this one add up to the running total reached before it, so this
                // slot's figure is what it adds to them. A total that does not exceed them falls
                // back to the single-count value.
                if (fourRecordDataArray.isNotEmpty()) {
                    if (getTotalValue - earlierSlots > 0) {
                        fourRecordDataObj.totalValue =
                            (getTotalValue - earlierSlots).toString()
                    } else {
                        fourRecordDataObj.totalValue =
                            singleCountOfFourRecord.totalValue.toDouble().toString()
                    }
                } else {
                    fourRecordDataObj.totalValue =
                        singleCountOfFourRecord.totalValue.toDouble().toString()
                }
            } else{
                if (fourRecordDataArray.isNotEmpty()) {
                    // Example: earlier slots sum to 300.0 and this slot's total is 500.0, so
                    // "200.0" is stored. A total of 280.0 instead falls back to the converted
                    // single-count value.
                    if (getTotalValue - earlierSlots > 0) {
                        fourRecordDataObj.totalValue =
                            (getTotalValue - earlierSlots).toString()
                    } else {
                        fourRecordDataObj.totalValue =
                            Util.getDistanceFromKm(requireContext(),singleCountOfFourRecord.totalValue.toDouble()).toString()
                    }
                } else {
                    fourRecordDataObj.totalValue =
                        Util.getDistanceFromKm(requireContext(),singleCountOfFourRecord.totalValue.toDouble()).toString()
                }
            }

            // The time text always comes from the single-count query, whatever the chart type.
            fourRecordDataObj.totalTime = singleCountOfFourRecord.totalTime
            fourRecordDataObj.startTime = startTime
            fourRecordDataObj.endTime = endTime
            fourRecordDataObj.currentDate = todayDate
            fourRecordDataArray.add(fourRecordDataObj)
        }

        initRVFourTimeRecord()
    }

    /**
     * A plain holder that FourTimeRecordADP receives. totalValue stores a Double formatted by
     * toString, such as "200.0".
     */
    class FourRecordData {
        var totalTime : String = ""
        var totalValue : String = ""
        var title : String = ""
        var startAndEndTime : String = ""
        var startTime : String = ""
        var endTime : String = ""
        var currentDate : String = ""
    }

    /**
     * Every call creates a new adapter and layout manager, so each date change rebinds the whole
     * list.
     */
    private fun initRVFourTimeRecord(){
        fourTimeRecordADP = FourTimeRecordADP(requireContext(), fourRecordDataArray, strChartType)
        requireView().findViewById<RecyclerView>(R.id.rvFourTimeRecord)
            .setLayoutManager(LinearLayoutManager(requireContext()))
        requireView().findViewById<RecyclerView>(R.id.rvFourTimeRecord).setHasFixedSize(false)
        requireView().findViewById<RecyclerView>(R.id.rvFourTimeRecord)
            .setAdapter(fourTimeRecordADP)
    }



}
