/*
 * Shows one recorded activity period passed in as FourRecordData JSON, together with the selected
 * day and the metric name. init parses the extras and fills both the visible card and the share
 * panel with the title, a date plus start–end time range and the formatted total. For a non-zero
 * total it also derives distance, calories and time through Util, treating the total as a step
 * count. onCreate calls init first because the panel switch and icon choice that follow read
 * strChartType, which init sets. For water, the step panels are replaced by a separate water share
 * panel, and each share button sends its own panel to Util.createViewBitmap.
 */
package com.example.steptrackerpedometer.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.fragment.ChartDayFragment.FourRecordData
import com.example.steptrackerpedometer.trackerservice.Util
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.roundToInt
import kotlin.math.roundToLong

class FourTimeRecordsDetailActivity : BaseActivity() {

    var TAG = "TAG"
    /**
     * The default instance lets init fill the views even when no extras arrive; otherwise it is
     * replaced by the parsed JSON.
     */
    var recordData: FourRecordData = FourRecordData()
    var todayDate = ""
    var strChartType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_four_time_records)


        init()
        // For water, the header, the detail card and the normal share panel are all hidden, and
        // only relativeShareWater is shown.
        if (strChartType == getString(R.string.water)) {
            findViewById<LinearLayout>(R.id.llMainHeader).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llFourRecordDetail).visibility = View.GONE
            findViewById<LinearLayout>(R.id.relativeShare).visibility = View.GONE
            findViewById<LinearLayout>(R.id.relativeShareWater).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llMainHeader).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llFourRecordDetail).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.relativeShareWater).visibility = View.GONE
        }

        // imgShare passes true as the third argument, while imgShareWater passes false; each
        // button captures only its own panel.
        findViewById<AppCompatImageView>(R.id.imgShare).setOnClickListener(View.OnClickListener {
            try {
                val llMain: LinearLayout = findViewById(R.id.relativeShare)
                Util.createViewBitmap(
                    llMain, this@FourTimeRecordsDetailActivity, true, "share_normal"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        findViewById<AppCompatImageView>(R.id.imgShareWater).setOnClickListener(View.OnClickListener {
            try {
                val llMain: LinearLayout = findViewById(R.id.relativeShareWater)
                Util.createViewBitmap(
                    llMain, this@FourTimeRecordsDetailActivity, false, "share_normal"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener(View.OnClickListener {
            finish()
        })

        // Chooses the share icon and the header background for each metric; water reuses the time
        // drawables, and an unmatched type keeps the layout's images.
        if (strChartType == getString(R.string.steps)) {
            findViewById<AppCompatImageView>(R.id.imgMainShare).setImageResource(
                R.drawable.ic_share_steps
            )
            findViewById<AppCompatImageView>(R.id.shareBg).setImageResource(R.drawable.ic_upper_bg_four_record_steps)

        } else if (strChartType == getString(R.string.calories)) {
            findViewById<AppCompatImageView>(R.id.imgMainShare).setImageResource(
                R.drawable.ic_share_calories
            )
            findViewById<AppCompatImageView>(R.id.shareBg).setImageResource(R.drawable.ic_upper_bg_four_record_calories)

        } else if (strChartType == getString(R.string.distance)) {
            findViewById<AppCompatImageView>(R.id.imgMainShare).setImageResource(
                R.drawable.ic_share_distance
            )
            findViewById<AppCompatImageView>(R.id.shareBg).setImageResource(R.drawable.ic_upper_bg_four_record_distance)

        } else if (strChartType == getString(R.string.times)) {
            findViewById<AppCompatImageView>(R.id.imgMainShare).setImageResource(
                R.drawable.ic_share_time
            )
            findViewById<AppCompatImageView>(R.id.shareBg).setImageResource(R.drawable.ic_upper_bg_four_record_time)
        } else if (strChartType == getString(R.string.water)) {
            findViewById<AppCompatImageView>(R.id.imgMainShare).setImageResource(
                R.drawable.ic_share_time
            )
            findViewById<AppCompatImageView>(R.id.shareBg).setImageResource(R.drawable.ic_upper_bg_four_record_time)
        }
    }

    private fun init() {
        if (intent.extras != null) {
            // Gson fills FourRecordData fields by name from the "fourTimeData" string, and the two
            // !! reads that follow crash if the date or the type is missing while other extras
            // exist.
            recordData = GsonBuilder().create().fromJson(
                intent.getStringExtra("fourTimeData"), FourRecordData::class.java
            )
            todayDate = intent.getStringExtra("selected_date")!!
            strChartType = intent.getStringExtra("chartTypeStep")!!
            Log.e(TAG, "init:::Data==>> " + Gson().toJson(recordData) + "  " + todayDate + "  " + strChartType)

        }

        if (strChartType == getString(R.string.water)) {
            // The stored date is read with dd/MM/yyyy and shown as a weekday, day and short month.
            findViewById<AppCompatTextView>(R.id.txtShareDateWater).text = Util.convertToCustomFormat(
                todayDate, "EEE,dd MMM", "dd/MM/yyyy"
            )
            // The target comes from the "water_target" preference and falls back to 10 glasses.
            findViewById<AppCompatTextView>(R.id.txtSetTarget).text =
                getString(R.string.water_desc_1) + " " + Util.getPref(this, "water_target", 10) + " " + getString(R.string.glasses)
            // For water the total counts glasses: it is rounded to an Int and then multiplied by
            // 250 ml, so "7.6" becomes 8 glasses and "(2000 ml)".
            findViewById<AppCompatTextView>(R.id.txtShareTotalGlass).text = recordData.totalValue.toDouble().roundToInt().toString() + " " + getString(R.string.glasses)
            findViewById<AppCompatTextView>(R.id.txtShareTotalMl).text = "("+((recordData.totalValue.toDouble().roundToInt()) * 250)+" ml"+")"
        }
        findViewById<AppCompatTextView>(R.id.txtCardTitle).text = recordData.title
        findViewById<AppCompatTextView>(R.id.txtShareTitle).text = recordData.title
        // The card and the share panel both read "<MMM dd>, <start hh:mm a> - <end hh:mm a>", with
        // start and end parsed as yyyy-MM-dd HH:mm:ss timestamps.
        findViewById<AppCompatTextView>(R.id.txtCardDateAndTime).text =
            (Util.convertToCustomFormat(
                todayDate, "MMM dd", "dd/MM/yyyy"
            ) + ", " + Util.convertToCustomFormat(
                recordData.startTime,
                "hh:mm a",
                "yyyy-MM-dd HH:mm:ss"
            ) + " - " + Util.convertToCustomFormat(
                recordData.endTime, "hh:mm a", "yyyy-MM-dd HH:mm:ss"
            ))

        findViewById<AppCompatTextView>(R.id.txtShareDate).text = Util.convertToCustomFormat(
            todayDate, "MMM dd", "dd/MM/yyyy"
        ) + ", " + Util.convertToCustomFormat(
            recordData.startTime, "hh:mm a", "yyyy-MM-dd HH:mm:ss"
        ) + " - " + Util.convertToCustomFormat(
            recordData.endTime,
            "hh:mm a", "yyyy-MM-dd HH:mm:ss"
        )

        (DecimalFormat(
            "##.##",
            DecimalFormatSymbols(Locale.US)
        ).format(recordData.totalValue.toDouble())).also {
            // "##.##" with US symbols keeps at most two decimals, uses a dot and drops trailing
            // zeros, so "1234.0" shows as "1234" and "3.14159" as "3.14".
            findViewById<AppCompatTextView>(
                R.id.txtCardSteps
            ).text = it
        }

        // This compares the raw string, so only the exact text "0.0" skips the derived values; "0"
        // or "0.00" still enters the block.
        if (recordData.totalValue != "0.0") {
            try {
                // Distance rounds the total to a Long, while calories and time round it to an Int;
                // all three treat the total as steps whatever strChartType is.
                val distance = Util.getDistanceRun(recordData.totalValue.toDouble().roundToLong())
                findViewById<AppCompatTextView>(R.id.txtTodayDistance).text =
                    distance.toString() + " " + getString(R.string.km)

                val cal = Util.getCaloriesFromStep(recordData.totalValue.toDouble().roundToInt())
                findViewById<AppCompatTextView>(R.id.txtTodayCalories).text =
                    cal.toString() + " " + getString(R.string.kcal)

                val strTime = Util.getTimeFromStep(recordData.totalValue.toDouble().roundToInt())
                findViewById<AppCompatTextView>(R.id.txtTodayTimes).text = strTime
                // The same step count is converted again with true to produce the share panel's
                // variant of the time text.
                val strShareTime = Util.getTimeFromStep(recordData.totalValue.toDouble().roundToInt(),true)
                findViewById<AppCompatTextView>(R.id.txtShareTime).text = strShareTime

                // Unlike txtTodayDistance, the share panel's distance is shown without a unit
                // suffix.
                findViewById<AppCompatTextView>(R.id.txtShareDistance).text = Util.getDistanceRun(
                    recordData.totalValue.toDouble().roundToLong())

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
