/*
 * Decides whether the saved step reminder should show a notification today, and schedules or
 * cancels the broadcasts that wake it. When AlarmManager delivers a broadcast, onReceive reads the
 * single reminder stored as JSON in preferences, checks that it is active and that today is one of
 * its days, and then calls fireNotification. setAlarm and setRepeatAlarm register this receiver
 * with AlarmManager and enable BootReceiver so the alarm can be set again after a reboot.
 * cancelAlarm removes the alarm and disables BootReceiver. The private date helpers format the
 * current day in US English, so day names can be matched against the stored day numbers.
 */
package com.example.steptrackerpedometer.alarm

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.SystemClock
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.trackerservice.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AlarmReceiver : BroadcastReceiver() {
    /**
     * Filled by onReceive from the saved preference before the day check; the scheduling methods
     * never read it.
     */
    lateinit var reminder: ReminderTableClass

    /**
     * Each scheduling method fetches the service and builds a new PendingIntent into these before
     * using them, so values left from an earlier call are never reused.
     */
    var mAlarmManager: AlarmManager? = null
    var mPendingIntent: PendingIntent? = null

    override fun onReceive(context: Context, intent: Intent) {


            // The Reminder_ID extra is only logged. The reminder that gets checked always comes
            // from the one saved preference, whichever alarm fired.
            Log.e("TAG", "onReceive:Start ServiceL:::: " + intent.getStringExtra("Reminder_ID"))

            try {
                val selectedReminderJson =
                    Util.getPref(context, "preference_selected_reminder", "")

                val reminderType: Type = object : TypeToken<ReminderTableClass>() {}.type
                reminder = Gson().fromJson(selectedReminderJson, reminderType)

                // Active is stored as text, so only the exact string "true" lets a notification
                // through.
                if (reminder.isActive == "true") {
                    var weekDays: java.util.ArrayList<String> = java.util.ArrayList<String>()
                    // Days are stored as quoted day numbers. For example "'2','6'" splits into
                    // "'2'" and "'6'", and the loop below strips the quotes to leave "2" and "6";
                    // a single day without a comma becomes a one-item list.
                    if (reminder.days.contains(",")) {
                        weekDays = reminder.days.split(",") as ArrayList<String>
                    } else {
                        weekDays.add(reminder.days)
                    }
                    for (j in weekDays.indices) {
                        weekDays[j] = weekDays[j].replace("'", "")
                        Log.e("TAG", "onReceive:Arraydays:::::  " + weekDays[j])
                    }


                    val dayShortName = getCurrentDayName()
                    // Locale-independent so that "Fri" always becomes "FRI"
                    val dayName = dayShortName.uppercase(Locale.US)
                    // On a Friday, "Fri" becomes "FRI" and maps to "6". With the days above, the
                    // list contains "6", so the notification fires.
                    val dayNumber = getDayNumber(dayName)
                    Log.e("TAG", "onReceive::::Day Number::::: $dayNumber")
                    if (weekDays.contains(dayNumber)) {
                        fireNotification(context, reminder)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }


    }

    /**
     * The request code is _id, so calling this again with the same _id reaches the same
     * PendingIntent, and cancelAlarm with that _id can remove it.
     */
    fun setAlarm(context: Context, calendar: Calendar, _id: Int) {
        mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent(context, AlarmReceiver::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("Reminder_ID", _id.toString())
        mPendingIntent =
            PendingIntent.getBroadcast(context, _id, i, PendingIntent.FLAG_MUTABLE)
        // The daily repeat is inexact and uses wall-clock time. A time of day already past today
        // starts tomorrow, so the first alarm is the next one at that time.
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DATE, 1)
        mAlarmManager!!.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            mPendingIntent
        )
        // Enabling BootReceiver lets the alarm be scheduled again after the device restarts;
        // DONT_KILL_APP keeps the running app alive while the component state changes.
        val receiver = ComponentName(context, BootReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        Log.e("TAG", "setAlarm::::==>> $_id  ${calendar.timeInMillis}")
    }

    /**
     * Schedules on the elapsed-time clock and repeats every repeatTime milliseconds, starting at
     * the wall-clock moment held in calendar.
     */
    fun setRepeatAlarm(context: Context, calendar: Calendar, _id: Int, repeatTime: Long) {
        mAlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The request code comes from the current time rather than _id, so each call creates a
        // separate PendingIntent instead of replacing an earlier one.
        val mNotificationReceiverId = System.currentTimeMillis().toInt()
        val i = Intent(context, AlarmReceiver::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("Reminder_ID", _id.toString())
        mPendingIntent =
            PendingIntent.getBroadcast(
                context,
                mNotificationReceiverId,
                i,
                PendingIntent.FLAG_MUTABLE
            )
        val alarmStartTime = Calendar.getInstance().timeInMillis
        val alarmEndTime = calendar.timeInMillis
        // This turns the wall-clock target into an offset from now. If calendar is 90 minutes
        // ahead, the offset is 5,400,000 ms and the first trigger is elapsedRealtime plus that. If
        // the target is already past, the offset is negative and AlarmManager fires at once.
        val alarmTriggerTime = alarmEndTime - alarmStartTime
        mAlarmManager!!.setRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + alarmTriggerTime,
            repeatTime,
            mPendingIntent
        )
        val receiver = ComponentName(context, BootReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Matching ignores extras. The request code, target component and mutability flag must equal
     * those used in setAlarm.
     */
    fun cancelAlarm(context: Context, _id: Int) {
        // Cancelling also disables BootReceiver, so a reboot will not set the reminder again.
        mAlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent(context, AlarmReceiver::class.java)
        mPendingIntent = PendingIntent.getBroadcast(context, _id, i, PendingIntent.FLAG_MUTABLE)
        mAlarmManager!!.cancel(mPendingIntent)
        val receiver = ComponentName(context, BootReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun fireNotification(context: Context, reminder: ReminderTableClass) {
        val resultIntent: Intent
        val pending: PendingIntent
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The reminder's rId is used as the notification channel id, so each distinct rId gets its
        // own channel.
        val id = reminder.rId
        val name = context.resources.getString(R.string.app_name)
        // Channels exist only from Android O. Creating a channel with an id that already exists
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                id,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.description = "Application_name Alert"
            mChannel.enableVibration(true)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        val mBuilder = NotificationCompat.Builder(context, id)
        mBuilder.setSmallIcon(R.drawable.ic_notifications_active)
        mBuilder.color = ContextCompat.getColor(context, R.color.theme)
        mBuilder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText("Your body needs energy! You haven't exercised in " + getCurrentFullDayName() + "!")
        )
        mBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_launcher
            )
        )

        mBuilder.setContentTitle(context.resources.getString(R.string.app_name))

        mBuilder.setAutoCancel(true)
        mBuilder.setOngoing(false)
        resultIntent = Intent(context, MainActivity::class.java)
        resultIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 0 with no update flag, so every notification shares one PendingIntent that
        // opens MainActivity. CLEAR_TOP with SINGLE_TOP brings an existing instance forward
        // instead of stacking a new one.
        pending = PendingIntent.getActivity(
            context, 0, resultIntent,
            PendingIntent.FLAG_MUTABLE
        )

        mBuilder.setContentIntent(pending)
        // The id is always 1, so a new reminder replaces the previous one instead of adding
        // another.
        mNotificationManager.notify(1, mBuilder.build())
    }


    /**
     * Expects text in the form "dd MMM, yyyy" with English month abbreviations; text in any other
     * form makes parse throw.
     */
    private fun getDate(dateText: String): Date {
        val dateFormat =
            SimpleDateFormat("dd MMM, yyyy", Locale.US)
        return dateFormat.parse(dateText)
    }

    /**
     * True when today falls on the same calendar day as endate, comparing formatted dates so the
     * time of day is ignored, or when curdate is at or before endate.
     */
    private fun isDateBetweenStartEndDate(endate: Date, curdate: Date): Boolean {
        if (getCurrentDate() == getEndDate(endate)) {
            return true
        } else if (curdate.compareTo(endate) <= 0) {
            return true
        }
        return false
    }

    private fun getCurrentFullDayName(): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY //Setting Monday as first day of week.
        // Locale.US keeps the names in English whatever the device language. The first day of the
        // week does not change the name that gets formatted.
        val dayFormat = SimpleDateFormat("EEEE", Locale.US)
        return dayFormat.format(calendar.time)
    }

    private fun getCurrentDayName(): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY //Setting Monday as first day of week.
        val dayFormat = SimpleDateFormat("EEE", Locale.US)
        return dayFormat.format(calendar.time)
    }

    private fun getCurrentDate(): String {
        val calendar: Calendar = Calendar.getInstance()
        val dayFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        return dayFormat.format(calendar.time)
    }

    private fun getEndDate(date: Date): String {
        return SimpleDateFormat("dd MMM, yyyy", Locale.US).format(date)
    }


    /**
     * Follows Calendar's DAY_OF_WEEK numbering, with Sunday as 1 and Saturday as 7, and returns an
     * empty string for any other input, which matches no stored day.
     */
    private fun getDayNumber(day: String) =
        when (day) {
            "MON" -> "2"
            "TUE" -> "3"
            "WED" -> "4"
            "THU" -> "5"
            "FRI" -> "6"
            "SAT" -> "7"
            "SUN" -> "1"
            else -> ""
        }
}
