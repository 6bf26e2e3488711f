/*
 * Handles clicks on a calendar day cell: only days of the displayed month can be selected, and a
 * new pick stores its date in the fragment's selectedDate and asks the calendar to rebind both the
 * new and the previous cell.
 */
package com.example.steptrackerpedometer.fragment

import android.util.Log
import android.view.View
import com.example.steptrackerpedometer.databinding.Example5CalendarDayBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

class DayViewContainer(private val fragment: ChartMonthFragment, view: View) : ViewContainer(view) {
    /**
     * Set by the fragment's day binder on each bind, before the cell can be clicked.
     */
    lateinit var day: CalendarDay
    val binding = Example5CalendarDayBinding.bind(view)


    init {
        view.setOnClickListener {
            if (day.owner == DayOwner.THIS_MONTH) {
                if (fragment.selectedDate != day.date) {
                    val oldDate = fragment.selectedDate
                    fragment.selectedDate = day.date
                    val binding = fragment.binding
                    binding.calendarView.notifyDateChanged(day.date)
                    oldDate?.let { binding.calendarView.notifyDateChanged(oldDate) }
                    Log.e("TAG", "onViewCreated:::Data==>> " + day.date)
                }
            }
        }
    }
}
