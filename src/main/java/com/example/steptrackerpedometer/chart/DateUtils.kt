/*
 * Turns an epoch time in milliseconds into a yyyy-MM-dd string, using a new US-locale formatter on
 * each call.
 */
package com.example.steptrackerpedometer.chart

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun getDate(milliSeconds: Long): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Date holding the given time in milliseconds.
        val date = Date()
        date.time = milliSeconds
        return formatter.format(date)
    }
}
