/*
 * Shows one day's per-hour values for a single metric (steps, calories, distance, active time or
 * water) as a list. onCreate reads the date and metric from the intent and creates the DataHelper,
 * then calls getDataFromDB. That method turns the stored running totals into per-hour amounts,
 * puts them into seeAllDataArray as SeeAllData rows and finally calls initADP. initADP shows
 * either the RecyclerView or the no-data layout. dbHelper has to be assigned before getDataFromDB
 * runs, and the array has to be filled before initADP reads it.
 */
package com.example.steptrackerpedometer.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.SeeAllDataADP
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.trackerservice.Util
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_see_all_records.*

class SeeAllRecordsActivity : BaseActivity() {

    var todayDate = ""
    lateinit var dbHelper: DataHelper
    var TAG = "TAG"
    // Rebuilt from scratch on each getDataFromDB call; its entry order follows the row order
    // returned by the database query.
    lateinit var seeAllDataArray: ArrayList<SeeAllData>
    lateinit var seeAllDataADP: SeeAllDataADP

    private var strChartType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_see_all_records)
        if (intent.extras != null) {
            // When an extras bundle is present, both keys must be in it, because the !! on either
            // missing string throws. With no extras the field defaults stay, and a chart type that
            // matches none of the five branches leaves the list empty.
            todayDate = intent.getStringExtra("intent_today_date")!!
            strChartType = intent.getStringExtra("chartTypeStep")!!
        }

        dbHelper = DataHelper(this)
        getDataFromDB()

        CommonConstantAd.loadBannerGoogleAd(this, findViewById(R.id.llAdView))

        imgBack.setOnClickListener {
            finish()
        }
    }

    private fun initADP() {
        // The list is checked only after getDataFromDB has filled it, so an unknown chart type or
        // a day without rows lands in the else branch and shows the no-data layout.
        if (seeAllDataArray.isNotEmpty()) {
            rvAllRecord.visibility = View.VISIBLE
            llNoDataFound.visibility = View.GONE

            seeAllDataADP = SeeAllDataADP(this, seeAllDataArray)
            // The list content is fixed once it is built, so the RecyclerView can skip
            // re-measuring itself when the adapter's items change.
            rvAllRecord.setHasFixedSize(true)
            rvAllRecord.layoutManager = LinearLayoutManager(this)
            rvAllRecord.adapter = seeAllDataADP
        } else {
            rvAllRecord.visibility = View.GONE
            llNoDataFound.visibility = View.VISIBLE
        }
    }

    // Get Data from db for every hour
    private fun getDataFromDB() {
        seeAllDataArray = ArrayList()
        // Both hourly queries run whatever the chart type is; only the water branch reads
        // waterData.
        val data = dbHelper.getHourlyAllDataDateWise(todayDate)
        val waterData = dbHelper.getHourlyWaterAllDataDateWise(todayDate)

        // The type is compared with localized resource strings, so the caller must pass the text
        // of the same string resource, not a fixed key.
        if (strChartType == getString(R.string.steps)) {
            for (i in data.indices) {
                var steps = 0
                // A zero hour or the first row keeps its raw value, and every other row subtracts
                // the row before. For example, totals 120, 350, 0, 400 give 120, 230, 0, 400. The
                // row after a zero subtracts nothing.
                if (data[i].steps == 0 || i == 0) {
                    steps = data[i].steps
                } else {
                    // stored values are cumulative, so take the difference to the previous hour
                    steps = data[i].steps - data[i - 1].steps
                }

                val originalSteps: Float = steps.toFloat()
                Log.e(TAG, "getDataFromDB:originalSteps==>> $originalSteps")

                seeAllDataArray.add(
                    SeeAllData(
                        data[i].date,
                        originalSteps,
                        data[i].time,
                        strChartType
                    )
                )
            }
        } else if (strChartType == getString(R.string.calories)) {
            for (i in data.indices) {
                var cal = 0.0
                if (data[i].calories == 0.0 || i == 0) {
                    cal = data[i].calories
                } else {
                    cal = data[i].calories - data[i - 1].calories
                }

                val originalCal: Float = cal.toFloat()

                seeAllDataArray.add(
                    SeeAllData(
                        data[i].date,
                        originalCal,
                        data[i].time,
                        strChartType
                    )
                )
            }
        } else if (strChartType == getString(R.string.distance)) {
            for (i in data.indices) {
                var dist = 0.0
                if (data[i].distance == 0.0 || i == 0) {
                    dist = data[i].distance
                } else {
                    dist = data[i].distance - data[i - 1].distance
                }

                // The subtraction happens on the stored value first, and Util.getDistanceFromKm is
                // applied to the hourly difference afterwards.
                val originalDist: Float = Util.getDistanceFromKm(this, dist).toFloat()

                seeAllDataArray.add(
                    SeeAllData(
                        data[i].date,
                        originalDist,
                        data[i].time,
                        strChartType
                    )
                )
            }
        } else if (strChartType == getString(R.string.times)) {
            for (i in data.indices) {
                var totalTime = 0.0
                // "00:00" is taken as zero without parsing; any other value is turned into minutes
                // by Util.getMinFromTime.
                totalTime = if (data[i].totalTime != "00:00") {
                    Util.getMinFromTime(data[i].totalTime)
                } else {
                    0.0
                }
                // The previous hour is subtracted only when this hour is non-zero and not the
                // first row. For example, 45 and then 70 minutes give 45 and 25.
                if (i != 0) {
                    if (totalTime != 0.0) {
                        val totalTimePrevious = Util.getMinFromTime(data[i - 1].totalTime)
                        totalTime -= totalTimePrevious
                    }
                }

                val originalTotalTime: Float = totalTime.toFloat()

                seeAllDataArray.add(
                    SeeAllData(
                        data[i].date,
                        originalTotalTime,
                        data[i].time,
                        strChartType
                    )
                )
            }
        } else if (strChartType == getString(R.string.water)) {
            // Water iterates over its own table's rows, so the number of list rows can differ from
            // the other metrics for the same date.
            for (i in waterData.indices) {
                var water = 0
                if (waterData[i].waterCount == 0 || i == 0) {
                    water = waterData[i].waterCount
                } else {
                    water = waterData[i].waterCount - waterData[i - 1].waterCount
                }

                val originalWater: Float = water.toFloat()
                seeAllDataArray.add(
                    SeeAllData(
                        waterData[i].date,
                        originalWater,
                        waterData[i].time,
                        strChartType
                    )
                )
            }
        }
        // Called after the branch so the visibility choice sees the completed array.
        initADP()
        Log.e(TAG, "getDataFromDB:data==>> " + Gson().toJson(data))
    }

    // The steps field carries the value for whichever metric was chosen, and title carries the
    // chart type so the adapter can tell what the number means.
    inner class SeeAllData(
        var todayDate: String,
        var steps: Float,
        var time: String,
        var title: String
    )
}
