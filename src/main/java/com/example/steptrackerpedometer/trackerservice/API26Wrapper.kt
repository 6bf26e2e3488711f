/*
 * Groups Context service calls that require API 26 behind one annotated object.
 */
package com.example.steptrackerpedometer.trackerservice

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
object API26Wrapper {
    @TargetApi(Build.VERSION_CODES.O)
    fun startForegroundService(context: Context, service: Intent?) {
        // A service started this way has to call startForeground soon after, which the
        // notification code does.
        context.startForegroundService(service)
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun stopService(context: Context, service: Intent?) {
        context.stopService(service)
    }
}
