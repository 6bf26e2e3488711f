/*
 * Shows one night's sleep for a date passed in the launching intent and lets the user share that
 * card as an image. initDb reads and shows the date, then queries DataHelper for that date. It
 * fills the duration and bed-to-wake times from the first record found, or fixed placeholders if
 * there is none. Finally it wires the share button to render the card layout into a bitmap.
 */
package com.example.steptrackerpedometer.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.trackerservice.Util

class SleepShareActivity : BaseActivity() {

    lateinit var dbHelper: DataHelper
    /**
     * Stays an empty string when the intent carries no extras, and that empty value is still what
     * the sleep query receives.
     */
    var selectedDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_share)

        initDb()
    }

    private fun initDb() {
        if (intent.extras != null) {
            selectedDate = intent.getStringExtra("selected_date")!!
            findViewById<AppCompatTextView>(R.id.txtShareDateSleep).text =
                Util.convertToCustomFormat(selectedDate, "EEE,dd MMM", "dd/MM/yyyy")
        }
        dbHelper = DataHelper(this)


        // Only the first returned record is displayed, even if the query yields several for the
        // date.
        dbHelper.getSleepData(false, selectedDate).let {
            if (it.isNotEmpty()) {
                val startTime = Util.convertDate(it[0].bedTime)
                val endTime = Util.convertDate(it[0].wakeUpTime)
                // The text below splits diff on its dot, so a value such as "7.30" is shown as 7
                // hours and 30 minutes.
                val diff = Util.getDifferenceBetweenTime(startTime, endTime)

                findViewById<AppCompatTextView>(R.id.txtTotalSleepTime).let {
                    it.text =
                        "${diff.split(".")[0]} ${getString(R.string.hours)}  ${diff.split(".")[1]} ${
                            getString(R.string.minutes)
                        }"
                }

                findViewById<AppCompatTextView>(R.id.txtStartEndTime).let {
                    it.text =
                        "$startTime ${getString(R.string._to)} $endTime"
                }
            } else {
                // With no record for the date, a fixed hours-and-minutes string and "00:00 to
                // 00:00" fill the card instead.
                findViewById<AppCompatTextView>(R.id.txtTotalSleepTime).let {
                    it.text = getString(R.string.hours_minutes)
                }

                findViewById<AppCompatTextView>(R.id.txtStartEndTime).let {
                    it.text =
                        "00:00 ${getString(R.string._to)} 00:00"
                }
            }
        }

        // Sharing renders the relativeShareSleep layout through Util.createViewBitmap; any
        // exception is only printed, so a failed share leaves the screen as it was.
        findViewById<AppCompatImageView>(R.id.imgShareSleep).setOnClickListener {
            try {
                Util.createViewBitmap(
                    findViewById<LinearLayout>(R.id.relativeShareSleep),
                    this,
                    false,
                    "share_normal"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
