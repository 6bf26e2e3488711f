/*
 * Lets the user pick a reminder time and the weekdays it repeats on, then saves both to
 * preferences and sets an alarm through AlarmReceiver. The time picker writes newHour, newMinute
 * and isTimePicked. The day dialog builds reminderDataForSetAlarm from those and the ticked days.
 * setData redraws the time and day labels from these fields or from the stored JSON, and it runs
 * on create and after every dialog dismissal. Save stores the time, stores the reminder only if
 * days were confirmed, and schedules the alarm.
 */
package com.example.steptrackerpedometer.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.alarm.AlarmReceiver
import com.example.steptrackerpedometer.alarm.ReminderTableClass
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.trackerservice.Util
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Locale

class ReminderActivity : BaseActivity() {

    /**
     * Hour (0–23) and minute from the last accepted pick; they are only meaningful once
     * isTimePicked is true, and they stay 0 until then.
     */
    private var newHour = 0
    private var newMinute = 0
    private var isTimePicked = false
    private var mCalendarCurrent = Calendar.getInstance()

    /**
     * Set to the list of day numbers by setData and by the dialog's OK button.
     */
    private var arrayListDayNumber: ArrayList<String>? = null
    /**
     * Reminder parsed from the stored JSON by setData; it is replaced on each setData call while
     * no new day selection exists.
     */
    private var reminderData = ReminderTableClass()
    /**
     * A new, unsaved selection; a non-empty remindTime marks that the day dialog was confirmed at
     * least once.
     */
    private var reminderDataForSetAlarm= ReminderTableClass()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminder)

        val llDailySetReinder = findViewById<LinearLayout>(R.id.llDailySetReinder)
        llDailySetReinder.setOnClickListener {

            // The picker opens on the stored time, or 8:30 when nothing is stored yet.
            val picker: MaterialTimePicker =
                MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .setHour(Util.getPref(this, "preference_selected_time_hour", 8))
                    .setMinute(Util.getPref(this, "preference_selected_time_minutes", 30))
                    .setTitleText(getString(R.string.select_time))
                    .build()
            picker.show(supportFragmentManager, "fragment_tag")
            picker.addOnPositiveButtonClickListener {
                newHour = picker.hour
                newMinute = picker.minute
                isTimePicked = true
                // picker.hour is on the 24-hour scale, so 0–11 is AM; (h + 11) % 12 + 1 turns 0
                // into 12, 12 into 12 and 13 into 1.
                val amPm = if (newHour < 12) "AM" else "PM"
                val txtSatedTimer = findViewById<AppCompatTextView>(R.id.txtSatedTimer)
                txtSatedTimer.text = "${(newHour + 11) % 12 + 1}:${"%02d".format(Locale.US, newMinute)} $amPm"
            }
        }
        val llRepeatTime = findViewById<LinearLayout>(R.id.llRepeatTime)
        llRepeatTime.setOnClickListener {
            // The dialog is pre-ticked from the stored reminder until a new selection exists;
            // after that it reopens on the new selection.
            val reminderItemData = if (reminderData.remindTime != "" && reminderDataForSetAlarm.remindTime == "") {
                reminderData 
            } else {reminderDataForSetAlarm}
            // A blank remindTime passes false, so all seven days start ticked.
            showDaySelectionDialog(reminderItemData, reminderItemData.remindTime != "")
        }

        val imgBack = findViewById<AppCompatImageView>(R.id.imgBack)
        imgBack.setOnClickListener {
            finish()
        }
        setData()
        val txtSaveBtn = findViewById<AppCompatTextView>(R.id.txtSaveBtn)
        txtSaveBtn.setOnClickListener {
            // The stored time stands only while nothing was picked; a picked 0 (midnight, on the
            // hour) is saved as it is.
            if(isTimePicked){
                Util.setPref(this, "preference_selected_time_hour", newHour)
            }else{
                newHour = Util.getPref(this, "preference_selected_time_hour", 8);
            }
            if(isTimePicked){
                Util.setPref(this, "preference_selected_time_minutes", newMinute)
            }else{
                newMinute = Util.getPref(this, "preference_selected_time_minutes", 30);
            }
            // The reminder is written only after a day selection was confirmed in the dialog, with
            // the time that is saved, whether it was picked before or after the days.
            if(reminderDataForSetAlarm.remindTime!=""){
                reminderDataForSetAlarm.remindTime = String.format("%02d:%02d", newHour, newMinute)
                val json: String = Gson().toJson(reminderDataForSetAlarm)
                Util.setPref(this,"preference_selected_reminder",json)
            }
            // Today's date at the chosen time with seconds cleared; setAlarm moves a time already
            // past to tomorrow.
            mCalendarCurrent = Calendar.getInstance()
            val currentDay: Int = mCalendarCurrent.get(Calendar.DATE)
            mCalendarCurrent[Calendar.DATE] = currentDay
            mCalendarCurrent[Calendar.HOUR_OF_DAY] = newHour
            mCalendarCurrent[Calendar.MINUTE] = newMinute
            mCalendarCurrent[Calendar.SECOND] = 0

            val alarmReceiver = AlarmReceiver()
            alarmReceiver.setAlarm(this, mCalendarCurrent,1)
            finish()
        }

        // Fills the bottom container with a banner ad.
        val llAdView = findViewById<RelativeLayout>(R.id.llAdView)
        CommonConstantAd.loadBannerGoogleAd(this, llAdView)
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        arrayListDayNumber = ArrayList()
        // Day numbers are the single digits "1"–"7", so sorting the strings also gives numeric
        // order.
        arrayListDayNumber!!.addAll(reminderData.days.split(",").sorted())
        val hour =
            Util.getPref(this, "preference_selected_time_hour", 8)
        val minute =
            Util.getPref(this, "preference_selected_time_minutes", 30)
        val shownHour = if (isTimePicked){newHour}else{hour}
        val shownMinute = if (isTimePicked){newMinute}else{minute}
        // The 24-hour value is shown on the 12-hour clock with a zero-padded minute, e.g. 14 and
        // 5 show "2:05 PM".
        val amPm = if (shownHour < 12) "AM" else "PM"
        val txtSatedTimer = findViewById<AppCompatTextView>(R.id.txtSatedTimer)
        txtSatedTimer.text = "${(shownHour + 11) % 12 + 1}:${"%02d".format(Locale.US, shownMinute)} $amPm"
        var text = ""
        val json =
            Util.getPref(this, "preference_selected_reminder", "")
        // Saved reminder is shown only while no new selection has been made
        if(!json.equals("")&& reminderDataForSetAlarm.remindTime==""){
            val reminderListType: Type = object : TypeToken<ReminderTableClass>() {}.getType()
            reminderData = Gson().fromJson(json, reminderListType)
            // Days are shown as short names joined by ", ". For example "4,2" sorts to 2 then 4;
            // the first name replaces the label text and the second is appended after a comma.
            val data = reminderData.days.split(",").sorted()
            for (index in data) {
                if(text.isEmpty()){
                    text = Util.getShortDayName(index)
                    findViewById<AppCompatTextView>(R.id.txtSelectedDays).text = text
                }else{
                    text = ", ${Util.getShortDayName(index)}"
                    findViewById<AppCompatTextView>(R.id.txtSelectedDays).append(text)
                }
            }
        }else if(reminderDataForSetAlarm.remindTime!=""){
            val data = reminderDataForSetAlarm.days.split(",").sorted()
            for (index in data) {
                if (text.isEmpty()) {
                    text = Util.getShortDayName(index)
                    findViewById<AppCompatTextView>(R.id.txtSelectedDays).text = text
                } else {
                    text = ", ${Util.getShortDayName(index)}"
                    findViewById<AppCompatTextView>(R.id.txtSelectedDays).append(text)
                }
            }
        }else{
            // With neither a stored nor a new selection, the label falls back to the prompt text.
            val txtSelectedDays = findViewById<AppCompatTextView>(R.id.txtSelectedDays)
            txtSelectedDays.text = getString(R.string.select_days)
        }
    }

    private fun showDaySelectionDialog(item: ReminderTableClass, isFromEdit: Boolean) {
        // The time picked before the dialog opened, or "00:00" when none was; Save sets the time
        // that is saved.
        val oldHour = newHour
        val oldMinute = newMinute
        // Row index i stands for day number i + 1, so Sunday is "1" and Saturday is "7".
        val daysOfWeek: Array<CharSequence> = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
        var checkedDays  = booleanArrayOf(true, true, true, true, true, true, true)
        val days:ArrayList<String> = arrayListOf("1", "2", "3", "4", "5", "6", "7")

        // When editing, days left out of the saved list are unticked and dropped from days. For
        // example, a saved "2,4" gives ticks only on Monday and Wednesday and leaves days as
        // ["2","4"].
        if(isFromEdit){
            val listDay = item.days.split(",").sorted()
            val checkedDayList : ArrayList<Boolean> = ArrayList()
            for (index in 1..7) {
                if(listDay.contains(index.toString())){
                    checkedDayList.add(true)
                }else{
                    days.remove(index.toString())
                    checkedDayList.add(false)
                }
            }
            checkedDays = checkedDayList.toBooleanArray()
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        // With the dialog not cancelable, it closes only through OK or Cancel, and both paths end
        // in the dismiss listener.
        builder.setCancelable(false)
        builder.setTitle(R.string.repeat)
        builder.setMultiChoiceItems(
            daysOfWeek, checkedDays
        ) { dialog, index, isChecked ->
            val item = (index + 1).toString()
            // Adding only when the value is absent keeps days free of duplicates whichever way a
            // box is toggled.
            if (isChecked && !days.contains(item)) {
                days.add(item)
            } else {
                days.remove(item)
            }
        }

        // Cancel leaves reminderDataForSetAlarm untouched; OK replaces it with a new object. For
        // example, oldHour 7 and oldMinute 5 give remindTime "07:05", which makes the selection
        // count as confirmed.
        builder.setPositiveButton(R.string.okay) { dialog, _ ->
            arrayListDayNumber = days
            reminderDataForSetAlarm= ReminderTableClass()
            reminderDataForSetAlarm.remindTime = String.format("%02d:%02d", oldHour, oldMinute)
            reminderDataForSetAlarm.days = days.joinToString(",")
            reminderDataForSetAlarm.isActive = "true"
            setResult(Activity.RESULT_OK)
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        val dialog: AlertDialog = builder.create()
        // The buttons are looked up in the show callback because the dialog's buttons are
        // available only once it is shown.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.onlyBlack))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.onlyBlack))
        }
        // This runs after the OK handler, so setData already sees the new selection when it
        // redraws the day label.
        dialog.setOnDismissListener {
            setData()
        }
        dialog.show()

    }
}
