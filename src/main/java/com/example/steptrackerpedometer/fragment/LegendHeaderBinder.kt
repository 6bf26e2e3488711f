/*
 * Fills the weekday legend in each month header with short English day names in upper case, such
 * as "MON", in gray at 12sp, in the order given by daysOfWeek.
 */
package com.example.steptrackerpedometer.fragment

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.utils.setTextColorRes
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class LegendHeaderBinder(private val daysOfWeek: Array<DayOfWeek>) :
    MonthHeaderFooterBinder<MonthViewContainer> {
    override fun create(view: View) = MonthViewContainer(view)

    override fun bind(container: MonthViewContainer, month: CalendarMonth) {
        // The tag marks a legend as filled, so each header container is set up once; the labels do
        // not depend on the month.
        if (container.legendLayout.tag == null) {

            container.legendLayout.tag = month.yearMonth
            // The child index picks the day, so the legend must have no more children than
            // daysOfWeek has entries.
            container.legendLayout.children.map { it as TextView }.forEachIndexed { index, tv ->
                tv.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(
                        Locale.ENGLISH)
                tv.setTextColorRes(R.color.grayForCalendar)

                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)


            }

            month.yearMonth
        }
    }
}
