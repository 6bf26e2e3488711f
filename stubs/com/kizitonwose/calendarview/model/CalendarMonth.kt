// Stand-in for kizitonwose CalendarView 1.x's CalendarMonth (the library is not served): a month and
// its weeks of seven day cells.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
