package com.example.steptrackerpedometer.utils

import android.util.Log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonUtility {

    // Now as "yyyy-MM-dd HH:mm:ss", the form convertFullDateToDate reads
    fun getCurrentTimeStamp(): String {
        return SimpleDateFormat(Constant.formatFull, Locale.US).format(Date())
    }

    // "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", the form Util.convertToOriginal reads
    fun convertFullDateToDate(strDate: String): String {
        val d = SimpleDateFormat(Constant.formatFull, Locale.US).parse(strDate)
        return SimpleDateFormat(Constant.formatYYYYMMDD, Locale.US).format(d!!)
    }

    // There is no crash-report service; the exception is logged.
    fun sendExceptionReport(e: Exception) {
        Log.e("TAG", "sendExceptionReport:::", e)
    }
}
