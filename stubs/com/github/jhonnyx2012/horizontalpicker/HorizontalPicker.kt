// Stand-in for jhonnyx2012's HorizontalPicker (the library is not served): a row of days in rvDays,
// newest first (position 0 is the last day, today when days = offset + 1), that marks the chosen day
// and reports it to the listener. It has no "today" button.
package com.github.jhonnyx2012.horizontalpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTime
import org.joda.time.LocalDate

open class HorizontalPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val rvDays = RecyclerView(context)
    private val days = ArrayList<Day>()
    private var dayCount = 0
    private var offset = 0
    private var listener: DatePickerListener? = null
    private var todayTextColor = Color.BLACK
    private var todayBackgroundColor = Color.TRANSPARENT
    private var selected = RecyclerView.NO_POSITION

    init {
        addView(rvDays, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /** How many days the row holds. */
    fun setDays(days: Int): HorizontalPicker = apply { dayCount = days }

    /** How many of them lie before today. */
    fun setOffset(offset: Int): HorizontalPicker = apply { this.offset = offset }

    fun setListener(listener: DatePickerListener): HorizontalPicker = apply { this.listener = listener }

    /** Nothing to show or hide: this row has no "today" button. */
    fun showTodayButton(show: Boolean): HorizontalPicker = this

    fun setTodayDateTextColor(color: Int): HorizontalPicker = apply { todayTextColor = color }

    fun setTodayDateBackgroundColor(color: Int): HorizontalPicker = apply { todayBackgroundColor = color }

    fun init() {
        val first = DateTime.now().withTimeAtStartOfDay().minusDays(offset)
        days.clear()
        for (i in dayCount - 1 downTo 0) days.add(Day(first.plusDays(i)))
        selected = RecyclerView.NO_POSITION
        rvDays.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvDays.adapter = DayAdapter()
    }

    /** Selects the date's day, if the row holds it, and shows it. */
    fun setDate(date: DateTime) {
        val position = days.indexOfFirst { it.date.toLocalDate() == date.toLocalDate() }
        if (position < 0) return
        select(position)
        rvDays.scrollToPosition(position)
    }

    private fun select(position: Int) {
        val old = selected
        selected = position
        rvDays.adapter?.run {
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
            notifyItemChanged(position)
        }
        listener?.onDateSelected(days[position].date)
    }

    private inner class DayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = LinearLayout(parent.context)
            cell.orientation = LinearLayout.VERTICAL
            cell.gravity = Gravity.CENTER
            val padding = (8 * resources.displayMetrics.density).toInt()
            cell.setPadding(padding, padding, padding, padding)
            cell.addView(TextView(parent.context))
            cell.addView(TextView(parent.context))
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val cell = holder.itemView as LinearLayout
            val day = days[position]
            val (textColor, background) = when {
                position == selected -> Color.WHITE to Color.DKGRAY
                day.date.toLocalDate() == LocalDate.now() -> todayTextColor to todayBackgroundColor
                else -> Color.DKGRAY to Color.TRANSPARENT
            }
            cell.setBackgroundColor(background)
            val weekDay = cell.getChildAt(0) as TextView
            weekDay.text = day.date.dayOfWeek().asShortText
            weekDay.setTextColor(textColor)
            val dayOfMonth = cell.getChildAt(1) as TextView
            dayOfMonth.text = day.day
            dayOfMonth.setTextColor(textColor)
            cell.setOnClickListener {
                val clicked = holder.bindingAdapterPosition
                if (clicked != RecyclerView.NO_POSITION) select(clicked)
            }
        }
    }
}
