package com.example.steptrackerpedometer.utils

import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

// The seven days of the week, the default locale's first day first
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return Array(7) { firstDayOfWeek.plus(it.toLong()) }
}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}
