// Stand-in for kizitonwose CalendarView 1.x's MonthHeaderFooterBinder (the library is not served):
// makes a container for the inflated month header and fills it for its month.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
