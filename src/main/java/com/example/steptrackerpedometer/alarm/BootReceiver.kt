/*
 * Sets the saved reminder again after the device restarts, since AlarmManager alarms do not
 * survive a reboot. AlarmReceiver enables this receiver when it schedules an alarm and disables it
 * when it cancels one. On BOOT_COMPLETED it reads the same JSON preference that AlarmReceiver
 * reads, copies the reminder's hour and minute onto today, and passes the result to setAlarm.
 */
package com.example.steptrackerpedometer.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.example.steptrackerpedometer.trackerservice.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Calendar

class BootReceiver : BroadcastReceiver() {
    private var mReceivedID = 0
    private var mAlarmReceiver: AlarmReceiver? = null
    private var mCalendar: Calendar? = null
    private var mRepeat: String? = null
    private var mRepeatTime: Long = 0
    private var mRepeatNo: String? = null
    private var mRepeatType: String? = null
    private var mActive: String? = null

    companion object {
        /**
         * Lengths in milliseconds: a day is 86,400,000, and a month is counted as 30 days.
         */
        private const val milMinute: Long = 60 * 1000
        private const val milHour = milMinute * 60
        private const val milDay = milHour * 24
        private const val milWeek = milDay * 7
        private const val milMonth = milDay * 30
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.e("TAG", "onReceive:inside:::: ")
        // Every other broadcast action is ignored.
        if (intent.action.equals("android.intent.action.BOOT_COMPLETED")){
            mCalendar = Calendar.getInstance()
            mAlarmReceiver = AlarmReceiver()
            Log.e("TAG", "onReceive::::Boot:: " )


                // Request code 1 is what setAlarm uses here, so cancelAlarm must get 1 to remove
                // the alarm set after a reboot.
                mReceivedID = 1
                mRepeat = "true"
                mRepeatNo = "1"
                mRepeatType = "Day"
                val selectedReminderJson =
                    Util.getPref(context, "preference_selected_reminder", "")

                val reminderType: Type = object : TypeToken<ReminderTableClass>() {}.type
                // With no reminder saved (no day was ever chosen) there is nothing to set again.
                val reminder = Gson().fromJson<ReminderTableClass>(selectedReminderJson, reminderType) ?: return
                // The stored time is parsed with the pattern "HH:mm". For example "07:30" yields
                // hour 7 and minute 30.
                var remindTime=Util.parseTimeStringLong(reminder.remindTime,"HH:mm")
                val time = Calendar.getInstance()
                time.time=remindTime
                // Only the hour and minute of the saved time are copied onto today. If that time
                // has already passed, setAlarm starts it tomorrow.
                mCalendar!![Calendar.HOUR_OF_DAY] =time.get(Calendar.HOUR_OF_DAY)
                mCalendar!![Calendar.MINUTE] = time.get(Calendar.MINUTE)
                mCalendar!![Calendar.SECOND] = 0

                mAlarmReceiver!!.setAlarm(context, mCalendar!!, mReceivedID)

        }

    }


}
