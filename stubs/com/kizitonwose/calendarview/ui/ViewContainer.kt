// Stand-in for kizitonwose CalendarView 1.x's ViewContainer (the library is not served): holds a day
// or header view between its create and bind calls.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
