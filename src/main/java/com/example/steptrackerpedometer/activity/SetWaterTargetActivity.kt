/*
 * Edits the water target for one date, between 0 and 100, with plus and minus buttons. Each press
 * updates the circular progress bar and the label, saves the value to the "water_target"
 * preference and then calls insertUpdateTarget. insertUpdateTarget writes the value into that
 * date's water row, marked sync-pending. The starting value comes from the preference, not from
 * the database row.
 */
package com.example.steptrackerpedometer.activity

import android.os.Bundle
import android.util.Log

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_set_target.*

class SetWaterTargetActivity : BaseActivity() {

    // Today, unless the caller passes a date (the week and month charts pass none).
    private var dateSelect = Util.getCurrentDateWithFullFormat()
    lateinit var dataHelper: DataHelper
    lateinit var waterData: WaterData
    var currentTargetCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_target)
        dataHelper = DataHelper(this)
        if (intent.extras != null) {
            // If extras exist without "selected_date", the !! throws.
            dateSelect = intent.getStringExtra("selected_date")!!
        }
        if (dateSelect != "") {
            val dateSelectFormat = Util.convertToCustomFormat(dateSelect, "dd/MM/yyyy")
            // The date is converted to dd/MM/yyyy before the lookup, the same format
            // insertUpdateTarget uses as the row key.
            waterData = dataHelper.getWaterDataDateWise(dateSelectFormat)
        }
        // Defaults to 10 when the preference has never been written.
        currentTargetCount = Util.getPref(this, "water_target", 10)

        // With a maximum of 100, the progress equals the target count, so a target of 10 fills a
        // tenth of the ring.
        circularProgressBar.progressMax = 100f
        circularProgressBar.progress = currentTargetCount.toFloat()
        txtTotalTarget.text = currentTargetCount.toString()
        Log.e("TAG", "insertUpdateTarget:Water Data==>>>  ${Gson().toJson(waterData)}")

        imgBack.setOnClickListener {
            finish()
        }
        imgPlus.setOnClickListener {
            // The upper bound of 100 matches progressMax, so the ring can never be asked to go
            // past full.
            if (currentTargetCount < 100) {
                ++currentTargetCount
                circularProgressBar.progress = currentTargetCount.toFloat()
                // The label is read back from the bar's progress, so it shows the value the bar
                // actually holds.
                val totalCounts: Int = circularProgressBar.progress.toInt()
                txtTotalTarget.text = totalCounts.toString()
                Util.setPref(this, "water_target", currentTargetCount)
                insertUpdateTarget()
            }
        }
        imgMinus.setOnClickListener {
            // Stops at zero; a press at 0 changes nothing and writes nothing.
            if (currentTargetCount != 0) {
                --currentTargetCount
                circularProgressBar.progress = currentTargetCount.toFloat()
                val totalCounts: Int = circularProgressBar.progress.toInt()
                txtTotalTarget.text = totalCounts.toString()
                Util.setPref(this, "water_target", currentTargetCount)
                insertUpdateTarget()
            }
        }
        CommonConstantAd.loadBannerGoogleAd(this, findViewById(R.id.llAdView))
    }

    private fun insertUpdateTarget() {

        val dateSelectFormat = Util.convertToCustomFormat(dateSelect, "dd/MM/yyyy")
        waterData = dataHelper.getWaterDataDateWise(dateSelectFormat)
        // A non-zero id means a row already exists for the date. Because the row is re-read on
        // each press, a press that follows an insert takes the update path.
        if (waterData.id != 0) {

            // Update target
            val totalUpdate =
                dataHelper.addUpdateWaterTarget(currentTargetCount, dateSelectFormat, "", true, Constant.STATUS_SYNC_PENDING)
            Log.e("TAG", "Set Target insertUpdateValue:Update==>>  $totalUpdate")

        } else {

            // Insert target
            val totalInserted =
                dataHelper.addUpdateWaterTarget(
                    currentTargetCount,
                    dateSelectFormat,
                    Util.getCurrentDateWithFullFormat(),
                    false,
                    Constant.STATUS_SYNC_PENDING
                )
            Log.e("TAG", "Set Target insertUpdateValue:Insert==>>  $totalInserted")
        }
    }
}
