/*
 * Groups platform calls that need API 23 so callers can guard them with one version check.
 */
package com.example.steptrackerpedometer.trackerservice

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build

object API23Wrapper {
    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermission(activity: Activity, permissions: Array<String>?) {
        // The null check throws on a null array. Request code 42 is what comes back in the
        // activity's permission result callback.
        activity.requestPermissions(permissions!!, 42)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun setAlarmWhileIdle(
        am: AlarmManager,
        alarmType: Int,
        time: Long,
        intent: PendingIntent?
    ) {
        // Unlike a plain set, this alarm can still fire while the device is in Doze.
        am.setAndAllowWhileIdle(alarmType, time, intent)
    }
}
