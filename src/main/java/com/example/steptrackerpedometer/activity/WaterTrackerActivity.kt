/*
 * Shows and edits the number of water glasses logged for one date, saving each change through
 * DataHelper. onCreate picks the glass image from the "Ui_Mode" preference, sets dateSelect to the
 * current date, loads that day's record and wires the buttons. Plus and minus change the count
 * shown in txtValueWater, and insertUpdateValue saves it as a daily row and an hourly row, then
 * redraws through setWaterData. setWaterData reloads the record for dateSelect and fills the wave
 * and labels. onResume calls it, so a target changed in SetWaterTargetActivity shows on return.
 */
package com.example.steptrackerpedometer.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.chart.DateUtils
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.github.jhonnyx2012.horizontalpickersleep.HorizontalPickerSleep
import com.scwang.wave.MultiWaveHeader
import org.joda.time.DateTime

class WaterTrackerActivity : BaseActivity() {
    lateinit var dataHelper: DataHelper
    lateinit var waterData: WaterData
    /**
     * Date that every database read and write here uses. While it is empty, setWaterData keeps the
     * current waterData and leaves the date label unchanged.
     */
    private var dateSelect : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_water_tracker)
        if (Util.getPref(this@WaterTrackerActivity, "Ui_Mode", false)){
            findViewById<AppCompatImageView>(R.id.imgGlass).setImageResource(R.drawable.dark_glass)
        }else {
            findViewById<AppCompatImageView>(R.id.imgGlass).setImageResource(R.drawable.light_glass)
        }


        dataHelper = DataHelper(this)
        dateSelect = Util.getCurrentDateWithFullFormat()
        waterData = WaterData()
        // Water queries here take the date converted to "dd/MM/yyyy", the same key
        // insertUpdateValue and setWaterData build.
        waterData = dataHelper.getWaterDataDateWise(Util.convertToCustomFormat(dateSelect, "dd/MM/yyyy"))

        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(R.id.btnSetTarget).setOnClickListener {
            startActivity(Intent(applicationContext, SetWaterTargetActivity::class.java)
                .putExtra("selected_date", dateSelect))
        }

        findViewById<AppCompatImageView>(R.id.imgPlus).setOnClickListener {
            setValueOfWater(true)
        }

        findViewById<AppCompatImageView>(R.id.imgMinus).setOnClickListener {
            // Lowers the count only while the shown value is above zero, so this button never
            // stores a negative glass count.
            if ((findViewById<AppCompatTextView>(R.id.txtValueWater).text.toString().toInt()) > 0) {
                setValueOfWater(false)
            }
        }
        findViewById<AppCompatImageView>(R.id.imgWaterGraph).setOnClickListener {
            startActivity(
                Intent(applicationContext, ChartDetailActivity::class.java)
                .putExtra("chartTypeStep", getString(R.string.water)))
        }

        CommonConstantAd.loadBannerGoogleAd(this, findViewById<RelativeLayout>(R.id.llAdView))
    }

    private fun setValueOfWater(isPlus: Boolean) {
        // The current count is parsed from the displayed text, so the TextView must already hold a
        // number that setWaterData wrote.
        var currentValue = findViewById<AppCompatTextView>(R.id.txtValueWater).text.toString().toInt()
        if (isPlus) {
            currentValue++
            findViewById<AppCompatTextView>(R.id.txtValueWater).text = currentValue.toString()
            insertUpdateValue(currentValue)
        } else {
            currentValue--
            findViewById<AppCompatTextView>(R.id.txtValueWater).text = currentValue.toString()
            insertUpdateValue(currentValue)
        }
    }

    private fun insertUpdateValue(currentValue: Int) {
        val dateWaterGraph = Util.convertToCustomFormat(dateSelect, "dd/MM/yyyy")
        waterData = dataHelper.getWaterDataDateWise(dateWaterGraph)
        // A non-zero id means a row exists for the day, so it is updated with an empty creation
        // date. Otherwise a row is inserted stamped with the current time. Millilitres are glasses
        // times 250, so 3 glasses are stored as 750 ml.
        if (waterData.id != 0) {
            Log.e("TAG", "insertUpdateValue:Update==>>  " + dataHelper.addUpdateWaterGlassMl(currentValue,currentValue*250,dateWaterGraph, "",true,Constant.STATUS_SYNC_PENDING, Constant.STATUS_SYNC_PENDING))
        } else {
            Log.e("TAG", "insertUpdateValue:insert==>>  " + dataHelper.addUpdateWaterGlassMl(currentValue,currentValue*250,dateWaterGraph,Util.getCurrentDateWithFullFormat(),false,Constant.STATUS_SYNC_PENDING, Constant.STATUS_SYNC_PENDING))
        }
        // The hourly row is written before setWaterData reloads and redraws the daily record.
        insertHourlyWaterData(currentValue)
        setWaterData()
    }

    private fun initGraph() {
        findViewById<HorizontalPickerSleep>(R.id.horizontalRvSleep).visibility = View.VISIBLE
       waterData = WaterData()
        // Sets the picker to 369 days with an offset of 365 and starts it at today. Picking a day
        // replaces dateSelect and redraws for that day.
        findViewById<HorizontalPickerSleep>(R.id.horizontalRvSleep).setDays(369)
            .setOffset(365)
            .setListener { v: DateTime ->
                dateSelect = DateUtils.getDate(v.toDate().time)
                waterData =
                    dataHelper.getWaterDataDateWise(Util.convertToCustomFormat(dateSelect, "dd/MM/yyyy"))
                setWaterData()
                Log.e("TAG", "initGraph:dateSelect==>>  " + waterData.id)
            }
            .showTodayButton(false)
            .init()
        findViewById<HorizontalPickerSleep>(R.id.horizontalRvSleep).setDate(DateTime.now())
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every return to the screen, so a new target or stored total appears without
        // restarting the activity.
        setWaterData()
    }
    private fun setWaterData() {
        if (dateSelect!=""){
            val dateWaterGraph = Util.convertToCustomFormat(dateSelect, "dd/MM/yyyy")
            waterData = dataHelper.getWaterDataDateWise(dateWaterGraph)
        }
        // The goal in glasses comes from the "water_target" preference and defaults to 10 when
        // unset.
        var target = Util.getPref(this,"water_target",10)
        findViewById<AppCompatTextView>(R.id.txtValueWater).text = waterData.totalGlass.toString()
        // Fraction of the target reached, for example 5 glasses of 8 gives 0.625.
        val totalFillGlass = (waterData.totalGlass.toDouble()/target.toDouble())
        Log.e("TAG", "setWaterData:totalFillGlass.toFloat()==>>  $totalFillGlass  "+waterData.totalGlass+" "+target+"  "+totalFillGlass.toFloat() )
        // Above the target the fraction exceeds 1 and the wave keeps its last level. A target of 0
        // gives infinity or NaN, which also fails this check.
        if (totalFillGlass<= 1){
            findViewById<MultiWaveHeader>(R.id.waveHeader).setProgress(totalFillGlass.toFloat());
        }
        findViewById<AppCompatTextView>(R.id.txtTotalGlassWithMl).text = "/"+target + " " + getString(R.string.glasses) +"("+waterData.totalML +" ml)"
        if (dateSelect != "") {
            // Shows "today" only when dateSelect equals today's date in "yyyy-MM-dd" form. Any
            // other date shows as a short weekday and day label.
            if (dateSelect == Util.getCurrentDateCustomFormat("yyyy-MM-dd")) {
                findViewById<AppCompatTextView>(R.id.txtTodayDate).text = getString((R.string.today))
            } else {
                findViewById<AppCompatTextView>(R.id.txtTodayDate).text = Util.convertToCustomFormat(dateSelect, "EEE,dd MMM")
            }
        }
    }

    private fun insertHourlyWaterData(countWater: Int) {
        // Hourly rows are keyed by the current date and time, whichever date is selected on
        // screen.
        val listtime = dataHelper.getHourlyWaterTimeDateWise(Util.getCurrentDate())
         if (!listtime.isNullOrEmpty()) {
             // If the current time already has an hourly entry, that entry is updated. Otherwise a
             // new one is inserted with a full timestamp, the same as when the day has no entries.
             if (listtime.contains(Util.getCurrentTime())) {
                 dataHelper.addUpdateHourlyWaterData(countWater,Util.getCurrentTime(),Util.getCurrentDate(),"",true,Constant.STATUS_SYNC_PENDING)
             } else {
                 dataHelper.addUpdateHourlyWaterData(countWater,Util.getCurrentTime(),Util.getCurrentDate(),Util.getCurrentDateWithFullFormat(),false,Constant.STATUS_SYNC_PENDING)
             }
         } else {
             dataHelper.addUpdateHourlyWaterData(countWater,Util.getCurrentTime(),Util.getCurrentDate(),Util.getCurrentDateWithFullFormat(),false,Constant.STATUS_SYNC_PENDING)
         }
    }
}
