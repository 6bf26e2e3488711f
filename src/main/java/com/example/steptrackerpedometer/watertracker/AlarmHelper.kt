package com.example.steptrackerpedometer.watertracker

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant

/**
 * The drink reminder of the profile tab's water switch: a repeating alarm whose receiver,
 * DrinkNotificationReceiver, shows the drink notification. The switch stores
 * PREF_IS_WATER_TRACKER_ON before it calls in here.
 */
object AlarmHelper {
    const val DRINK_NOTIFICATION_ID = 2
    const val DRINK_CHANNEL_ID = "drink_water_reminder"
    private const val DRINK_REQUEST_CODE = 2
    private val REMINDER_INTERVAL = AlarmManager.INTERVAL_HOUR * 2

    // The same request code and intent each time, so the alarm is replaced, never doubled.
    private fun getReminderIntent(context: Context): PendingIntent {
        val intent = Intent(context, DrinkNotificationReceiver::class.java)
        return PendingIntent.getBroadcast(
            context, DRINK_REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Schedules the reminder: first one interval from now, then every interval.
     */
    fun setNotificationsAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + REMINDER_INTERVAL,
            REMINDER_INTERVAL,
            getReminderIntent(context)
        )
    }

    /**
     * Clears a drink notification on show and, when the switch is stored off, cancels the
     * repeating alarm too. With the switch on (it runs right after setNotificationsAlarm) the
     * reminder stays scheduled.
     */
    fun setCancelNotificationAlarm(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(DRINK_NOTIFICATION_ID)
        if (!Util.getPref(context, Constant.PREF_IS_WATER_TRACKER_ON, false)) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(getReminderIntent(context))
        }
    }
}
