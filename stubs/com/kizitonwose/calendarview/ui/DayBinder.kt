// Stand-in for kizitonwose CalendarView 1.x's DayBinder (the library is not served): makes a
// container for each inflated day view and fills it for its day.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
