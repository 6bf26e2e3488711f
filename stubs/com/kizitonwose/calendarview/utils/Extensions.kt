// Stand-in for kizitonwose CalendarView 1.x's YearMonth helpers (the library is not served).
package com.kizitonwose.calendarview.utils

import java.time.YearMonth

val YearMonth.next: YearMonth
    get() = plusMonths(1)

val YearMonth.previous: YearMonth
    get() = minusMonths(1)
