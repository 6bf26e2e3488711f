// Stand-in for kizitonwose CalendarView 1.x's DayOwner (the library is not served): which month a
// day cell belongs to, the month shown or a neighbour filling its first or last week.
package com.kizitonwose.calendarview.model

enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
