/*
 * Sleep hub screen with buttons that open the share, graph, target and manual-entry screens. On
 * each resume it reads today's sleep record and shows the time between bed time and wake-up as
 * hours and minutes. Setting a target and recording manually both open SetSleepTargetActivity, and
 * the "target_type" extra, set from a string resource, tells the two apart.
 */
package com.example.steptrackerpedometer.activity

import android.content.Intent
import android.os.Bundle

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.trackerservice.Util
import kotlinx.android.synthetic.main.activity_sleep_activcity.*

class SleepActivity : BaseActivity() {

    private lateinit var dbHelper: DataHelper

    /** Initialize view's */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_activcity)

        dbHelper = DataHelper(this)

        //back
        imgBack.setOnClickListener {
            finish()
        }

        //for sleep share
        imgSleepShare.setOnClickListener {
            val intent = Intent(applicationContext, SleepShareActivity::class.java)
            // The share screen is handed today's date, so it shares the same day this screen
            // shows.
            intent.putExtra("selected_date", Util.getCurrentDate())
            startActivity(intent)
        }

        //for sleep graph
        imgSleepGraph.setOnClickListener {
            // The graph screen gets no extras.
            startActivity(Intent(applicationContext, SleepGraphActivity::class.java))
        }

        //for set target
        txtSetTargetSleep.setOnClickListener {
            val intent = Intent(applicationContext, SetSleepTargetActivity::class.java)
            // The extra holds the localized label text, which SetSleepTargetActivity has to
            // compare against the same resource.
            intent.putExtra("target_type", getString(R.string.set_target))
            startActivity(intent)
        }

        //record manually
        txtSetRecordManuallySleep.setOnClickListener {
            val intent = Intent(applicationContext, SetSleepTargetActivity::class.java)
            intent.putExtra("target_type", getString(R.string.record_manually))
            startActivity(intent)
        }

        CommonConstantAd.loadBannerGoogleAd(this, findViewById(R.id.llAdView))
    }

    // Reloading here, rather than in onCreate, makes a record saved in SetSleepTargetActivity
    // appear on return.
    override fun onResume() {
        super.onResume()
        getDataFromDb()
    }

    /** Get data from database */
    private fun getDataFromDb() {
        // Only the first returned record is shown, even if several exist for today.
        val data = dbHelper.getSleepData(false, Util.getCurrentDate())
        if (data.isNotEmpty()) {
            val sleepTime: String = Util.convertDate(data[0].bedTime)
            val wakeUp: String = Util.convertDate(data[0].wakeUpTime)
            // The difference is read as "hours.minutes" and split on the dot. For example, "7.30"
            // shows 7 with the hours label and 30 with the minutes label.
            val differenceBetweenTime: String = Util.getDifferenceBetweenTime(sleepTime, wakeUp)
            txtTodayTarget.text =
                differenceBetweenTime.split(".")[0] + " " + getString(R.string.hours) + "  " + differenceBetweenTime.split(
                    "."
                )[1] + " " + getString(R.string.minutes)
        } else {
            // Shown when there is no sleep record for today.
            txtTodayTarget.text = getString(R.string.hours_minutes)
        }
    }
}
