/*
 * Shows and records a night's bedtime and wake-up time for one selected date. onCreate sets
 * currentSelectedDate to today, wires the row and date-card clicks, and calls setDbData, which
 * reads that date's sleep record from DataHelper and fills in the times, the duration text and the
 * circular ring. Tapping a time row opens openBottomSheetDialog. There, the Save button turns the
 * hour, minute and AM/PM pickers of both tabs into "h:m:label" strings and adds or updates the row
 * for the date; dismissing the sheet calls setDbData again. onDateSet changes currentSelectedDate,
 * clears mainBedTime and mainWakeUpTime, and redraws, so every later query and save uses the new
 * date.
 */
package com.example.steptrackerpedometer.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.example.steptrackerpedometer.utils.DatePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SetSleepTargetActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * Replaced by a new BottomSheetDialog on every openBottomSheetDialog call; the Save and Cancel
     * listeners dismiss whichever sheet was created last.
     */
    private lateinit var dialogOpenSetTime: BottomSheetDialog
    private lateinit var dbHelper: DataHelper
    /**
     * Taken from the "target_type" intent extra and compared against string resources to choose
     * which controls are visible.
     */
    var targetType = ""
    /**
     * Date key in dd/MM/yyyy form, the same form onDateSet produces; every getSleepData lookup and
     * every save uses it.
     */
    var currentSelectedDate = ""
    /**
     * The selected date in yyyy-MM-dd HH:mm:ss form, passed only when a new sleep row is added.
     */
    var currentSelectedDateFormatFull = ""
    /**
     * Bedtime as "hour:minute:am/pm label" from the last Save. It is cleared once written and on
     * any date change; while non-empty, setDbData and the bed pickers use it instead of the stored
     * record.
     */
    var mainBedTime = ""
    /**
     * Wake-up counterpart of mainBedTime, written and cleared at the same points.
     */
    var mainWakeUpTime = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_sleep_target)
        val content: View = window.decorView.rootView
        if (intent.extras != null) {
            // When extras exist, the "target_type" extra must be present, or the !! throws and the
            // activity fails in onCreate.
            targetType = intent.getStringExtra("target_type")!!
            // Any type other than the set_target string shows the date card and hides the
            // set-target button. For set_target, the next branch hides both, provided that string
            // differs from record_manually.
            if (targetType != getString(R.string.set_target)) {
                findViewById<CardView>(R.id.cardTodayDate).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llSetTargetBtn).visibility = View.GONE
            } else if (targetType != getString(R.string.record_manually)) {
                findViewById<CardView>(R.id.cardTodayDate).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llSetTargetBtn).visibility = View.GONE
            }
        }
        dbHelper = DataHelper(this@SetSleepTargetActivity)
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<RelativeLayout>(R.id.llBedTime).setOnClickListener {
            openBottomSheetDialog(content, getString(R.string.bedtime))
        }
        findViewById<RelativeLayout>(R.id.llWakeUpTime).setOnClickListener {
            openBottomSheetDialog(content, getString(R.string.wake_up_time))
        }
        findViewById<CardView>(R.id.cardTodayDate).setOnClickListener {
            val datePicker = DatePicker()
            datePicker.show(supportFragmentManager, "DATE PICK")
        }

        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            this@SetSleepTargetActivity, this, year, month, day
        )
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        // The current date is read as dd/MM/yyyy and shown as weekday, day, month name and year.
        findViewById<AppCompatTextView>(R.id.txtTodayDate).text = Util.convertToCustomFormat(Util.getCurrentDate(), "EEE,dd MMM yyyy","dd/MM/yyyy")


       // Must be set before setDbData, because the record lookup is keyed by this date.
       currentSelectedDate = Util.getCurrentDate()
       currentSelectedDateFormatFull = Util.getCurrentDateWithFullFormat()

        // Runs after dbHelper and the date fields are initialised, since it queries the database
        // and redraws the whole summary.
        setDbData()
        CommonConstantAd.loadBannerGoogleAd(
            this@SetSleepTargetActivity,
            findViewById<RelativeLayout>(R.id.llAdView)
        )
    }

    /**
     * Open Dialog Sheet to show View
     */
    private fun openBottomSheetDialog(content: View, type: String) {
        // A fresh layout and dialog are built on each call, so picker state never carries over
        // from an earlier sheet except through mainBedTime and mainWakeUpTime.
        val dialogView = layoutInflater.inflate(R.layout.bottom_sheet_set_time, null)
        dialogOpenSetTime = BottomSheetDialog(this)
        dialogOpenSetTime.setContentView(dialogView)

        // Runs bgTrans when the sheet appears, once the Material container view exists to be
        // recoloured.
        dialogOpenSetTime.setOnShowListener { dialogInterface: DialogInterface ->
            bgTrans(
                content,
                dialogInterface
            )
        }

        var selectedTab = type
        val txtBedTimeSleepTarget: TextView? =
            dialogOpenSetTime.findViewById(R.id.txtBedTimeSleepTarget)
        val txtWakeUpSleepTarget: TextView? =
            dialogOpenSetTime.findViewById(R.id.txtWakeUpSleepTarget)

        val llMainBedTimeTopSleepTarget: LinearLayout? =
            dialogOpenSetTime.findViewById(R.id.llMainBedTimeTopSleepTarget)

        val pickerHour: NumberPicker? = dialogOpenSetTime.findViewById(R.id.pickerHour)
        val pickerMin: NumberPicker? = dialogOpenSetTime.findViewById(R.id.pickerMin)
        val pickerAmPm: NumberPicker? = dialogOpenSetTime.findViewById(R.id.pickerAmPm)


        val pickerWakeUpHour: NumberPicker? = dialogOpenSetTime.findViewById(R.id.pickerWakeUpHour)
        val pickerWakeUpMin: NumberPicker? = dialogOpenSetTime.findViewById(R.id.pickerWakeUpMin)
        val pickerWakeUpAmPm: NumberPicker? = dialogOpenSetTime.findViewById(R.id.pickerWakeUpAmPm)

        val txtCancelBtn: TextView? = dialogOpenSetTime.findViewById(R.id.txtCancelBtn)
        val txtSaveBtn: TextView? = dialogOpenSetTime.findViewById(com.zdwx.pedometer.counter.R.id.txtSaveBtn)

        val llBedTimePickers: LinearLayout? = dialogOpenSetTime.findViewById(R.id.llBedTimePickers)
        val llWakeUpTimePickers: LinearLayout? =
            dialogOpenSetTime.findViewById(R.id.llWakeUpTimePickers)

        // The tab matching the tapped row is highlighted and its pickers shown. A type matching
        // neither tab leaves both picker groups as the layout defines them.
        if (type == getString(R.string.bedtime)) {
            txtBedTimeSleepTarget!!.background =
                resources.getDrawable(R.drawable.selected_tab_view)
            txtWakeUpSleepTarget!!.background =
                resources.getDrawable(R.drawable.selected_tab_view_trans)
            txtBedTimeSleepTarget.setTextColor(resources.getColor(R.color.white))
            txtWakeUpSleepTarget.setTextColor(resources.getColor(R.color.txtGray))
            llMainBedTimeTopSleepTarget!!.background =
                resources.getDrawable(R.drawable.seleted_tab_indicator)
            llBedTimePickers!!.visibility = View.VISIBLE
            llWakeUpTimePickers!!.visibility = View.GONE
        } else if (type == getString(R.string.wake_up_time)) {
            txtWakeUpSleepTarget!!.background =
                resources.getDrawable(R.drawable.selected_tab_view)
            txtBedTimeSleepTarget!!.background =
                resources.getDrawable(R.drawable.selected_tab_view_trans)
            txtBedTimeSleepTarget.setTextColor(resources.getColor(R.color.txtGray))
            txtWakeUpSleepTarget.setTextColor(resources.getColor(R.color.white))
            llMainBedTimeTopSleepTarget!!.background =
                resources.getDrawable(R.drawable.seleted_tab_indicator)
            llBedTimePickers!!.visibility = View.GONE
            llWakeUpTimePickers!!.visibility = View.VISIBLE
        }
        // Only the first record returned for the selected date is used. It seeds the pickers and
        // is reloaded each time a tab is tapped.
        val arrayDateWiseSleepData = dbHelper.getSleepData(false, currentSelectedDate)
        Log.e("TAG", "openBottomSheetDialog:arrayDateWiseSleepData Index==>>  " + Gson().toJson(arrayDateWiseSleepData))
        // With no stored record, both times start at 1:01 with the AM label.
        var hour = 1
        var min = 1
        var amPm = getString(R.string._am)

        var hourWakeUp = 1
        var minWakeUp = 1
        var amPmWakeUp = getString(R.string._am)

        if(arrayDateWiseSleepData.isNotEmpty()) {
            val bedTime = arrayDateWiseSleepData[0].bedTime
            // Stored times are colon-separated with an unpadded minute, the form Save writes. For
            // example, "10:5:" followed by the PM label gives hour 10, minute 5 and that label. A
            // value with fewer than three parts throws here.
            hour = bedTime.split(":")[0].toInt()
            min = bedTime.split(":")[1].toInt()
            amPm = bedTime.split(":")[2]

            val wakeUpTime = arrayDateWiseSleepData[0].wakeUpTime
            hourWakeUp = wakeUpTime.split(":")[0].toInt()
            minWakeUp = wakeUpTime.split(":")[1].toInt()
            amPmWakeUp = wakeUpTime.split(":")[2]
        }


        pickerHour!!.minValue = 1
        pickerHour.maxValue = 12

        pickerMin!!.minValue = 0
        pickerMin.maxValue = 59

        val amPmValues = arrayOf(getString(R.string._am), getString(R.string._pm))
        // The AM/PM picker holds 1 or 2 and shows displayedValues[value - 1], so label index 0
        // maps to picker value 1. That is why label lookups add 1 and the listener subtracts 1.
        pickerAmPm!!.minValue = 1
        pickerAmPm.maxValue = 2
        pickerAmPm.displayedValues = amPmValues

        // A pending bedtime in mainBedTime takes precedence over the stored record. Only the
        // picker display changes here; hour, min and amPm keep the values loaded above until a
        // picker moves.
        if(mainBedTime.isNotEmpty()){
            pickerHour.value = mainBedTime.split(":")[0].toInt()
            pickerMin.value = mainBedTime.split(":")[1].toInt()
            pickerAmPm.value = amPmValues.indexOf(mainBedTime.split(":")[2]) + 1
        }else{
            // Set the current selected time to the number pickers
            pickerHour.value = hour
            pickerMin.value = min
            pickerAmPm.value = amPmValues.indexOf(amPm) + 1
        }


        // Add a change listener to the hour number picker
        pickerHour.setOnValueChangedListener { _, _, newVal ->
            hour = newVal
        }

        // Add change listeners to the minute and AM/PM number pickers (if necessary)
        pickerMin.setOnValueChangedListener { _, _, newVal ->
            min = newVal
        }

        pickerAmPm.setOnValueChangedListener { _, _, newVal ->
            amPm = amPmValues[newVal - 1]
        }


        pickerWakeUpHour!!.minValue = 1
        pickerWakeUpHour.maxValue = 12

        pickerWakeUpMin!!.minValue = 0
        pickerWakeUpMin.maxValue = 59

        val amPmValuesWakeUp = arrayOf(getString(R.string._am), getString(R.string._pm))
        pickerWakeUpAmPm!!.minValue = 1
        pickerWakeUpAmPm.maxValue = 2
        pickerWakeUpAmPm.displayedValues = amPmValuesWakeUp

        // The wake-up pickers take their values from mainWakeUpTime when mainBedTime is non-empty;
        // otherwise they use the stored or default wake-up values.
        if(mainBedTime.isNotEmpty()) {
            pickerWakeUpHour.value = mainWakeUpTime.split(":")[0].toInt()
            pickerWakeUpMin.value = mainWakeUpTime.split(":")[1].toInt()
            pickerWakeUpAmPm.value = amPmValuesWakeUp.indexOf(mainWakeUpTime.split(":")[2]) + 1
        }else{
            // Set the current selected time to the number pickers
            pickerWakeUpHour.value = hourWakeUp
            pickerWakeUpMin.value = minWakeUp
            pickerWakeUpAmPm.value = amPmValuesWakeUp.indexOf(amPmWakeUp) + 1
        }


        // Add a change listener to the hour number picker
        pickerWakeUpHour.setOnValueChangedListener { _, _, newVal ->
            hourWakeUp = newVal
        }

        // Add change listeners to the minute and AM/PM number pickers (if necessary)
        pickerWakeUpMin.setOnValueChangedListener { _, _, newVal ->
            minWakeUp = newVal
        }

        pickerWakeUpAmPm.setOnValueChangedListener { _, _, newVal ->
            amPmWakeUp = amPmValuesWakeUp[newVal - 1]
        }


            var dialBedTime  = ""

        var dialWakeUpTime  = ""

        // Switching to the bedtime tab reloads the stored bedtime into the pickers and locals
        // whenever a record exists. Any unsaved bedtime edits are then replaced by the stored
        // value.
        txtBedTimeSleepTarget!!.setOnClickListener {
            selectedTab = getString(R.string.bedtime)
            txtBedTimeSleepTarget.background =
                resources.getDrawable(R.drawable.selected_tab_view)
            txtWakeUpSleepTarget!!.background =
                resources.getDrawable(R.drawable.selected_tab_view_trans)
            txtBedTimeSleepTarget.setTextColor(resources.getColor(R.color.white))
            txtWakeUpSleepTarget.setTextColor(resources.getColor(R.color.txtGray))
            llMainBedTimeTopSleepTarget!!.background =
                resources.getDrawable(R.drawable.seleted_tab_indicator)
            llBedTimePickers!!.visibility = View.VISIBLE
            llWakeUpTimePickers!!.visibility = View.GONE
          if(arrayDateWiseSleepData.isNotEmpty()) {
              val bedTime = arrayDateWiseSleepData[0].bedTime
              hour = bedTime.split(":")[0].toInt()
              min = bedTime.split(":")[1].toInt()
              amPm = bedTime.split(":")[2]

              pickerHour.value = hour
              pickerMin.value = min
              pickerAmPm.value = amPmValues.indexOf(amPm) + 1
          }
        }
        // Wake-up counterpart of the bedtime tab handler; it likewise replaces unsaved wake-up
        // edits with the stored time when a record exists.
        txtWakeUpSleepTarget!!.setOnClickListener {
            selectedTab = getString(R.string.wake_up_time)
            txtWakeUpSleepTarget.background =
                resources.getDrawable(R.drawable.selected_tab_view)
            txtBedTimeSleepTarget.background =
                resources.getDrawable(R.drawable.selected_tab_view_trans)
            txtBedTimeSleepTarget.setTextColor(resources.getColor(R.color.txtGray))
            txtWakeUpSleepTarget.setTextColor(resources.getColor(R.color.white))
            llMainBedTimeTopSleepTarget!!.background =
                resources.getDrawable(R.drawable.seleted_tab_indicator)
            llBedTimePickers!!.visibility = View.GONE
            llWakeUpTimePickers!!.visibility = View.VISIBLE


            if(arrayDateWiseSleepData.isNotEmpty()) {
                val wakeUpTime = arrayDateWiseSleepData[0].wakeUpTime
                hourWakeUp = wakeUpTime.split(":")[0].toInt()
                minWakeUp = wakeUpTime.split(":")[1].toInt()
                amPmWakeUp = wakeUpTime.split(":")[2]

                pickerWakeUpHour.value = hourWakeUp
                pickerWakeUpMin.value = minWakeUp
                pickerWakeUpAmPm.value = amPmValuesWakeUp.indexOf(amPmWakeUp) + 1
            }
        }

        // Dismissing still fires the dismiss listener, so Cancel also redraws the summary from
        // setDbData.
        txtCancelBtn!!.setOnClickListener {
            dialogOpenSetTime.dismiss()
        }

        // Save always combines both tabs' current values, whichever tab is visible, and writes
        // both times together.
        txtSaveBtn!!.setOnClickListener {
            try {
                // For example, hour 11, minute 0 and the PM label are stored as "11:0:" followed
                // by that label.
                val totalTime =  "$hour:$min:$amPm"
                dialBedTime = totalTime
                mainBedTime = totalTime
                val totalTimeWakeUp =  "$hourWakeUp:$minWakeUp:$amPmWakeUp"
                dialWakeUpTime = totalTimeWakeUp
                mainWakeUpTime = totalTimeWakeUp
                Log.e("TAG", "openBottomSheetDialog:::Times==>>  ${dialBedTime}  ${dialWakeUpTime}")
                if(dialBedTime != "" && dialWakeUpTime != "") {

                    // With no rows from this query, a new row is added directly. Otherwise a
                    // date-specific lookup chooses between adding a row (false flag, full-format
                    // date) and updating the date's row (true flag, empty full date). Every write
                    // is marked STATUS_SYNC_PENDING.
                    val arraySleepData = dbHelper.getSleepData(true,"")
                    // Duration input uses a space before the AM/PM label rather than a colon.
                    // setDbData later reads the result as hours, a dot, then minutes.
                    val mTime = "$hour:$min $amPm"
                    val mTimeWakeUp = "$hourWakeUp:$minWakeUp $amPmWakeUp"
                    val totalMainTime = Util.getDifferenceBetweenTime(mTime,mTimeWakeUp)
                    Log.e("TAG", "openBottomSheetDialog:totalTime==>>  $totalMainTime")
                    if(arraySleepData.isNotEmpty()) {
                        val dateSleepData =  dbHelper.getSleepData(false,currentSelectedDate)
                        if (dateSleepData.isEmpty()) {
                            dbHelper.addUpdateDailySleepData(
                                currentSelectedDate, dialWakeUpTime, dialBedTime,
                                totalMainTime, currentSelectedDateFormatFull, false,Constant.STATUS_SYNC_PENDING)

                        } else {
                            dbHelper.addUpdateDailySleepData(
                                currentSelectedDate, dialWakeUpTime, dialBedTime, totalMainTime,
                                "", true,Constant.STATUS_SYNC_PENDING)
                        }

                    }else{
                        dbHelper.addUpdateDailySleepData(
                            currentSelectedDate,dialWakeUpTime,dialBedTime,totalMainTime,currentSelectedDateFormatFull,false,Constant.STATUS_SYNC_PENDING)
                    }
                    // Cleared after the write, so the dismiss-triggered setDbData shows the
                    // database values rather than the in-memory ones.
                    mainBedTime = ""
                    mainWakeUpTime = ""
                }
                // Dismissing triggers setDbData through the dismiss listener, which redraws the
                // summary with the saved times.
                dialogOpenSetTime.dismiss()
            } catch (e: Exception) {
                // Any exception thrown while parsing, computing or writing is printed, and the
                // sheet stays open because dismiss is skipped.
                e.printStackTrace()
            }
        }
        // Every dismissal (Save, Cancel, swipe or back) redraws the main screen for the current
        // date.
        dialogOpenSetTime.setOnDismissListener {
            setDbData()
        }
        dialogOpenSetTime.show()
    }

    /**
     * Clears the background of Material's design_bottom_sheet container, so only the inflated
     * layout's own background shows. If that container is not found, nothing changes.
     */
    private fun bgTrans(content: View, dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet == null) {
            return
        }
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * Each time is chosen in order: the in-memory main time, then the first stored record for
     * currentSelectedDate, then the _11_00_pm string. The duration and ring come from stored data
     * only when a record exists; otherwise they show the fixed 4 hr 30 min text with an empty
     * ring.
     */
    fun setDbData() {
      val arrayDateWiseSleepData =  dbHelper.getSleepData(false, currentSelectedDate)
        Log.e("TAG", "setDbData:::==>> ${Gson().toJson(arrayDateWiseSleepData)}  ${currentSelectedDate}  $currentSelectedDateFormatFull")
        // These "0" placeholders reach the calculations below only when no record exists, and that
        // branch never uses them.
        var bedTime  = "0"
        var wakeUpTime  = "0"
        if(mainBedTime != ""){
            findViewById<AppCompatTextView>(R.id.txtTodayBedTime).text = Util.convertDate(mainBedTime)
            bedTime = Util.convertDate(mainBedTime)

        }else{
            if(arrayDateWiseSleepData.isNotEmpty()){
                findViewById<AppCompatTextView>(R.id.txtTodayBedTime).text = Util.convertDate(arrayDateWiseSleepData[0].bedTime)
                bedTime = Util.convertDate(arrayDateWiseSleepData[0].bedTime)
            }else{
                findViewById<AppCompatTextView>(R.id.txtTodayBedTime).text = getString(R.string._11_00_pm)
            }
        }



        if(mainWakeUpTime != ""){
            findViewById<AppCompatTextView>(R.id.txtTodayWakeUpTime).text = Util.convertDate(mainWakeUpTime)
            wakeUpTime = Util.convertDate(mainWakeUpTime)
        }else{
            if(arrayDateWiseSleepData.isNotEmpty()){
                findViewById<AppCompatTextView>(R.id.txtTodayWakeUpTime).text = Util.convertDate(arrayDateWiseSleepData[0].wakeUpTime)
                wakeUpTime = Util.convertDate(arrayDateWiseSleepData[0].wakeUpTime)
            }else{
                findViewById<AppCompatTextView>(R.id.txtTodayWakeUpTime).text = getString(R.string._11_00_pm)
            }
        }
        if(arrayDateWiseSleepData.isNotEmpty()) {
            // Reads the converted bedtime as hh:mm a and keeps its 24-hour hour. For example,
            // 10:00 PM gives "22".
            val bedHour = Util.convertToCustomFormat(bedTime,"HH","hh:mm a")
            // The result is split on "." into whole hours and minutes. For example, "7.30" shows 7
            // hr and 30 min.
            val totalTime = Util.getDifferenceBetweenTime(bedTime,wakeUpTime)
            findViewById<AppCompatTextView>(R.id.txtTotalHours).text = totalTime.split(".")[0] + " " + getString(R.string._hr)
            findViewById<AppCompatTextView>(R.id.txtTotalMin).text = totalTime.split(".")[1] + " " + getString(R.string._min)
            // With 24 hours mapped to 360 degrees, each hour turns the ring 15 degrees, so the arc
            // starts at the bedtime. For example, hour 22 rotates it 330 degrees.
            findViewById<CircularProgressBar>(R.id.circularProgressBar).rotation = (bedHour.toInt() * 15).toFloat()
            findViewById<CircularProgressBar>(R.id.circularProgressBar).progressMax = 24f
            // Progress is counted in whole hours out of 24, so the ring ignores the minutes. For
            // example, 7 hours 30 minutes fills 7 of 24.
            findViewById<CircularProgressBar>(R.id.circularProgressBar).progress = totalTime.split(".")[0].toFloat()
            Log.e("TAG", "setDbData:::Get Time==>>  ${Util.getDifferenceBetweenTime(bedTime,wakeUpTime)}  $bedHour")
        }else{
            // Shown when the selected date has no stored record, even if mainBedTime or
            // mainWakeUpTime holds a time.
            findViewById<AppCompatTextView>(R.id.txtTotalHours).text = getString(R.string._4hr)
            findViewById<AppCompatTextView>(R.id.txtTotalMin).text = getString(R.string._30min)
            findViewById<CircularProgressBar>(R.id.circularProgressBar).rotation =  0f
            findViewById<CircularProgressBar>(R.id.circularProgressBar).progressMax = 24f
            findViewById<CircularProgressBar>(R.id.circularProgressBar).progress = 0f
        }
    }



    /**
     * Runs when a date is chosen. The month arrives zero-based, which matches Calendar.MONTH, so
     * it is set without adjustment.
     */
    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, day: Int) {
        try {

            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            // The Locale.US dd/MM/yyyy form matches the key used for database lookups and saves.
            val sdf =
                SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val fmtDate: String = sdf.format(calendar.time)

            findViewById<AppCompatTextView>(R.id.txtTodayDate).text =  Util.convertToCustomFormat(fmtDate, "EEE,dd MMM yyyy","dd/MM/yyyy")
            currentSelectedDate = fmtDate
            // The full-format value is derived from the same dd/MM/yyyy string and is used only if
            // Save adds a new row for this date.
            currentSelectedDateFormatFull = Util.convertToCustomFormat(fmtDate,"yyyy-MM-dd HH:mm:ss","dd/MM/yyyy")
            // Pending times belong to the previous date. Clearing them makes setDbData and the
            // next sheet show the new date's record or the defaults.
            mainBedTime = ""
            mainWakeUpTime = ""
           setDbData()
            Log.e("TAG", "onDateSet:Selected Date==>  $fmtDate  $currentSelectedDate")
        }catch (e:Exception){
            // A parse or format failure is printed, leaving the earlier date, times and display
            // unchanged unless the failure came after they were assigned.
            e.printStackTrace()
        }
    }
}
