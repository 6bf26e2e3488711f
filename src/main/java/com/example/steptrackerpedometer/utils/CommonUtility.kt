package com.example.steptrackerpedometer.utils

import android.util.Log

import com.example.steptrackerpedometer.trackerservice.Util

object CommonUtility {

    // Now as "yyyy-MM-dd HH:mm:ss", the form convertFullDateToDate reads
    fun getCurrentTimeStamp(): String = Util.getCurrentDateWithFullFormat()

    // "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", the form Util.convertToOriginal reads
    fun convertFullDateToDate(strDate: String): String =
        Util.convertToCustomFormat(strDate, Constant.formatYYYYMMDD, Constant.formatFull)

    // There is no crash-report service; the exception is logged.
    fun sendExceptionReport(e: Exception) {
        Log.e("TAG", "sendExceptionReport:::", e)
    }
}
