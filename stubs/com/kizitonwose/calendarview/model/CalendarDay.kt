// Stand-in for kizitonwose CalendarView 1.x's CalendarDay (the library is not served): one day cell.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate, val owner: DayOwner)
