// Stand-in for kizitonwose CalendarView 1.x (the library is not served): shows one month at a time,
// the header inflated from app:cv_monthHeaderResource and rows of seven day cells inflated from
// app:cv_dayViewResource (in-dates and out-dates of the neighbouring months fill the first and last
// week), bound through monthHeaderBinder and dayBinder. Scrolling moves straight to the month.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.example.steptrackerpedometer.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            requestRender()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            requestRender()
        }

    /** Called with the month shown, once its views are laid out after a scroll. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private val dayViewResource: Int
    private val monthHeaderResource: Int
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var month: CalendarMonth? = null
    private var reportedMonth: YearMonth? = null
    private var renderPending = false
    private val dayContainers = ArrayList<Pair<CalendarDay, ViewContainer>>()

    init {
        orientation = LinearLayout.VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        // A missing cv_dayViewResource stays 0 here and the day rows are then left out, while the
        // library's CalendarView throws in its constructor when that attribute is not set.
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        a.recycle()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        show(startMonth)
    }

    fun scrollToMonth(month: YearMonth) = show(month)

    fun smoothScrollToMonth(month: YearMonth) = show(month)

    fun findFirstVisibleMonth(): CalendarMonth? = month

    /**
     * Rebinds every cell with this date, in-dates and out-dates of neighbouring months included;
     * the library's notifyDateChanged also takes an owner, THIS_MONTH by default, and rebinds only
     * the cell of that owner.
     */
    fun notifyDateChanged(date: LocalDate) {
        for ((day, container) in dayContainers) {
            if (day.date == date) bindDay(container, day)
        }
    }

    /** A month outside the range given to setup is not shown. */
    private fun show(yearMonth: YearMonth) {
        val start = startMonth ?: return
        val end = endMonth ?: return
        if (yearMonth < start || yearMonth > end) return
        month = CalendarMonth(yearMonth, weeksOf(yearMonth))
        requestRender()
    }

    private fun weeksOf(yearMonth: YearMonth): List<List<CalendarDay>> {
        val first = yearMonth.atDay(1)
        var weekStart = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        while (weeks.isEmpty() || YearMonth.from(weekStart) == yearMonth) {
            weeks.add((0L until 7L).map { i ->
                val date = weekStart.plusDays(i)
                val order = YearMonth.from(date).compareTo(yearMonth)
                val owner = when {
                    order < 0 -> DayOwner.PREVIOUS_MONTH
                    order == 0 -> DayOwner.THIS_MONTH
                    else -> DayOwner.NEXT_MONTH
                }
                CalendarDay(date, owner)
            })
            weekStart = weekStart.plusWeeks(1)
        }
        return weeks
    }

    /** The views are built once the calls in hand are done, as a list lays its items out later. */
    private fun requestRender() {
        if (renderPending) return
        renderPending = true
        post {
            renderPending = false
            render()
        }
    }

    private fun render() {
        val shown = month ?: return
        removeAllViews()
        dayContainers.clear()
        val inflater = LayoutInflater.from(context)
        if (monthHeaderResource != 0) {
            val header = inflater.inflate(monthHeaderResource, this, false)
            addView(header)
            monthHeaderBinder?.let {
                @Suppress("UNCHECKED_CAST")
                val binder = it as MonthHeaderFooterBinder<ViewContainer>
                binder.bind(binder.create(header), shown)
            }
        }
        val binder = dayBinder
        if (binder != null && dayViewResource != 0) {
            for (week in shown.weekDays) {
                val row = LinearLayout(context)
                for (day in week) {
                    val cell = inflater.inflate(dayViewResource, row, false)
                    row.addView(cell, LinearLayout.LayoutParams(0, cell.layoutParams.height, 1f))
                    val container = binder.create(cell)
                    dayContainers.add(day to container)
                    bindDay(container, day)
                }
                addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }
        if (reportedMonth != shown.yearMonth) {
            reportedMonth = shown.yearMonth
            monthScrollListener?.invoke(shown)
        }
    }

    private fun bindDay(container: ViewContainer, day: CalendarDay) {
        @Suppress("UNCHECKED_CAST")
        (dayBinder as? DayBinder<ViewContainer>)?.bind(container, day)
    }
}
