/*
 * Formats chart x-axis values, read as epoch seconds, as medium-style dates in the device's
 * default locale.
 */
package com.example.steptrackerpedometer.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.text.DateFormat
import java.util.Date

class LineChartXAxisValueFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        // Scales seconds to the milliseconds that Date expects.
        val date = Date(value.toLong() * 1000)
        return format.format(date)
    }
}
