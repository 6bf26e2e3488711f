/*
 * Wraps a month header view and exposes its weekday legend row for LegendHeaderBinder to fill.
 */
package com.example.steptrackerpedometer.fragment

import android.view.View
import android.widget.LinearLayout
import com.example.steptrackerpedometer.databinding.Example5CalendarHeaderBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class MonthViewContainer(view: View) : ViewContainer(view) {
    val legendLayout: LinearLayout = Example5CalendarHeaderBinding.bind(view).legendLayout.root
}
