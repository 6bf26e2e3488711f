/*
 * Robolectric tests that fill DataHelper with step and water rows and open ChartDetailActivity
 * with a chart type extra. They then read back the bar chart entries, the totals and the list rows
 * of the day, week and month pages. Expected values are worked out from the same seed: steps keeps
 * each daily total by date, hourBars turns running hourly totals into rises per hour, and weekSum
 * adds daily totals. The top-level helpers page and todayRing locate a pager page and a calendar
 * cell, and idle drains the main looper. Tests that skip seed() see an empty database.
 */
package com.example.steptrackerpedometer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.activity.ChartDetailActivity
import com.example.steptrackerpedometer.activity.FourTimeRecordsDetailActivity
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.activity.SeeAllRecordsActivity
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.fragment.Water7DaysFragment
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.tabs.TabLayout
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * Charts (issue 6): ChartDetailActivity's day, week and month tabs on data made for them: daily rows
 * over three weeks back from today, hourly rows (running totals, as App writes them) for today and
 * yesterday, water rows for today.
 */
@RunWith(RobolectricTestRunner::class)
class ChartsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Daily step totals by date as seeded, used to work out the expected week and month sums.
     */
    private val steps = HashMap<LocalDate, Int>()
    /**
     * Running totals by hour: 400, 1000, 1600 and 2100 give rises of 400, 600, 600 and 500, and
     * the last one matches today's daily total.
     */
    private val todayHours = listOf(8 to 400, 9 to 1000, 13 to 1600, 19 to 2100)
    // The hour after midnight ("12 am") is the day's first bar and the base of the next hour's rise.
    private val yesterdayHours = listOf(0 to 200, 10 to 700, 11 to 1500)

    @Before
    fun counters() {
        // Sets Constant's two shared counters to 1 before every test.
        Constant.TOTAL_MAIN_COUNT = 1
        Constant.TOTAL_SUB_COUNT = 1
    }

    /**
     * Formats the date that lies back days before today with the given pattern; back 0 is today.
     */
    private fun date(back: Int, pattern: String) = SimpleDateFormat(pattern, Locale.US)
        .format(Calendar.getInstance().apply { add(Calendar.DATE, -back) }.time)
    /**
     * Gives the hour label in the lowercase "hh a" form, for example 13 becomes "01 pm" and 0
     * becomes "12 am"; hourBars looks these labels up in Util.getAllTimeArray.
     */
    private fun label(hour: Int) = SimpleDateFormat("hh a", Locale.US)
        .format(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour) }.time).lowercase()

    private fun seed() {
        val db = DataHelper(ctx)
        for (back in 0 until 21) {
            // Back 0 gives 2100 and back 1 gives 1500, equal to the last hourly totals; older days
            // get 1000 + 100 × back, so back 5 gives 1500 and back 20 gives 3000.
            val s = when (back) { 0 -> 2100; 1 -> 1500; else -> 1000 + 100 * back }
            steps[LocalDate.now().minusDays(back.toLong())] = s
            db.addUpdateDailySteps(s, Util.getCaloriesFromStep(s), Util.getDistanceRun(s).toDouble(),
                Util.getTimeFromStep(s), date(back, "dd/MM/yyyy"), date(back, "yyyy-MM-dd") + " 08:05:00",
                false, Constant.STATUS_SYNC_PENDING, s)
        }
        for ((back, hours) in listOf(0 to todayHours, 1 to yesterdayHours)) for ((h, s) in hours) {
            // The timestamp hour is zero-padded, so hour 8 gives " 08:00:00"; the distance,
            // calories and time are derived from the running total s.
            db.addUpdateHourlySteps(s, label(h), date(back, "dd/MM/yyyy"), date(back, "yyyy-MM-dd") + " %02d:00:00".format(h),
                false, Util.getDistanceRun(s).toDouble(), Util.getCaloriesFromStep(s), Util.getTimeFromStep(s), 0)
        }
        // Today's water: 3 glasses, with hourly running totals of 1 glass at 8 am and 3 glasses at
        // 9 am.
        db.addUpdateWaterGlassMl(3, 750, date(0, "dd/MM/yyyy"), date(0, "yyyy-MM-dd") + " 08:10:00", false, 0, 0)
        db.addUpdateHourlyWaterData(1, label(8), date(0, "dd/MM/yyyy"), date(0, "yyyy-MM-dd") + " 08:10:00", false, 0)
        db.addUpdateHourlyWaterData(3, label(9), date(0, "dd/MM/yyyy"), date(0, "yyyy-MM-dd") + " 09:10:00", false, 0)
    }

    private fun open(type: String): ChartDetailActivity = Robolectric.buildActivity(ChartDetailActivity::class.java,
        Intent(ctx, ChartDetailActivity::class.java).putExtra("chartTypeStep", type)).setup().get().also { idle() }

    /**
     * bars reads the y values of the first data set, and xs below reads its x values.
     */
    private fun bars(page: View) = page.findViewById<BarChart>(R.id.chart).data.getDataSetByIndex(0)
        .let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }
    private fun xs(page: View) = page.findViewById<BarChart>(R.id.chart).data.getDataSetByIndex(0)
        .let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).x } }
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    /**
     * Needs a bound view holder at every adapter position, because the !! throws for any position
     * that has not been laid out.
     */
    private fun rows(page: View, rv: Int, id: Int) = page.findViewById<RecyclerView>(rv)
        .let { r -> (0 until r.adapter!!.itemCount).map { text(r.findViewHolderForAdapterPosition(it)!!.itemView, id) } }

    /** Per-hour increases of a day's running totals, one per hour of Util.getAllTimeArray. */
    private fun hourBars(hours: List<Pair<Int, Int>>, value: (Int) -> Double = { it.toDouble() }): List<Float> {
        // One bar for each of the 24 hours, with hours that have no row left at 0.
        val bars = MutableList(24) { 0f }
        var last = 0.0
        for ((h, s) in hours) {
            // value is applied before subtracting, so with miles each bar is the rise in converted
            // distance; a label missing from the array makes indexOf return -1 and this line
            // throw.
            bars[Util.getAllTimeArray().indexOf(label(h))] = (value(s) - last).toFloat()
            last = value(s)
        }
        return bars
    }

    private fun weekSum(dates: List<String>) =
        dates.sumOf { steps[LocalDate.parse(it, DateTimeFormatter.ofPattern("dd/MM/yyyy"))] ?: 0 }

    @Test
    fun homeStepsCardOpensDayTabWithHourlyBarsAndPickerRedraws() {
        seed()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.cardTreadsSteps).performClick()
        idle()
        val chart = Robolectric.buildActivity(ChartDetailActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        idle()
        val tabs = chart.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Day", "Week", "Month"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val day = page(chart, 0)
        assertEquals(hourBars(todayHours), bars(day))
        assertEquals("2100 Steps", text(day, R.id.txtTodayTotalVal))

        // Tapping the picker item at position 1 must redraw the page with yesterday's rows.
        day.findViewById<HorizontalPicker>(R.id.dtpWeightSet).rvDays.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(hourBars(yesterdayHours), bars(day))
        assertEquals("1500 Steps", text(day, R.id.txtTodayTotalVal))
    }

    @Test
    fun timeOfDayRecordOpensItsDetailAndSeeAllListsTheHours() {
        seed()
        val chart = open(ctx.getString(R.string.steps))
        val day = page(chart, 0)
        // Late night, morning, afternoon, evening, night: what each slot added to the day's total.
        assertEquals(listOf("0", "1000", "600", "500", "0"), rows(day, R.id.rvFourTimeRecord, R.id.txtRecordTotalCount))

        // Position 3 is the evening row, so its detail screen shows 500 steps.
        day.findViewById<RecyclerView>(R.id.rvFourTimeRecord).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        val detail = Robolectric.buildActivity(FourTimeRecordsDetailActivity::class.java, shadowOf(chart).nextStartedActivity).setup().get()
        assertEquals("500", text(detail.window.decorView, R.id.txtCardSteps))
        assertEquals(ctx.getString(R.string.evening_walk), text(detail.window.decorView, R.id.txtCardTitle))

        day.findViewById<View>(R.id.cardSeeAllData).performClick()
        val seeAll = Robolectric.buildActivity(SeeAllRecordsActivity::class.java, shadowOf(chart).nextStartedActivity).setup().get()
        idle()
        val list = seeAll.window.decorView
        assertEquals(todayHours.map { label(it.first) }, rows(list, R.id.rvAllRecord, R.id.txtTime))
        // The rises per hour in order, while the first row's total column holds the day's 2100.
        assertEquals(listOf("400", "600", "600", "500"), rows(list, R.id.rvAllRecord, R.id.txtHourlySteps))
        assertEquals("2100", rows(list, R.id.rvAllRecord, R.id.txtTotalSteps)[0])
    }

    @Test
    fun emptyDayShowsZerosAndTheNoDataView() {
        val chart = open(ctx.getString(R.string.steps))
        val day = page(chart, 0)
        // With no rows at all, all 24 bars, the total and the five time-of-day rows are 0.
        assertEquals(List(24) { 0f }, bars(day))
        assertEquals("0 Steps", text(day, R.id.txtTodayTotalVal))
        assertEquals(List(5) { "0" }, rows(day, R.id.rvFourTimeRecord, R.id.txtRecordTotalCount))
        day.findViewById<View>(R.id.cardSeeAllData).performClick()
        val seeAll = Robolectric.buildActivity(SeeAllRecordsActivity::class.java, shadowOf(chart).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, seeAll.findViewById<View>(R.id.llNoDataFound).visibility)
        assertEquals(View.GONE, seeAll.findViewById<View>(R.id.rvAllRecord).visibility)
    }

    @Test
    fun weekTabSumsItsSevenDaysAndArrowsMoveByAWeek() {
        seed()
        val week = page(open(ctx.getString(R.string.steps)), 1)
        val thisWeek = Util.getCurrentWeekNumberFromDate()
        // Moves back one week and then forward again, and checks the label, the bars, the total
        // and the rows at each step.
        for ((arrow, number) in listOf(null to thisWeek, R.id.imgPrevious to thisWeek - 1, R.id.imgNext to thisWeek)) {
            arrow?.let { week.findViewById<View>(it).performClick(); idle() }
            val days = Util.getWeekDates(number)
            // The label is the first part of day 0's month split on "-", then the first and last
            // day numbers of the week.
            assertEquals("${days[0].month.split("-")[0]} ${days[0].strDay}-${days[6].strDay}", text(week, R.id.txtCurrentWeek))
            assertEquals(days.map { weekSum(listOf(it.fullDate)).toFloat() }, bars(week))
            assertEquals("${weekSum(days.map { it.fullDate })} Steps", text(week, R.id.txtTodayTotalVal))
            assertEquals(days.map { "${weekSum(listOf(it.fullDate))} Steps" }, rows(week, R.id.rvWeeklyReport, R.id.txtTotalSteps))
        }
    }

    @Test
    fun weekBarsKeepTheirOrderInAWeekThatRunsIntoTheNextMonth() {
        val week = page(open(ctx.getString(R.string.steps)), 1)
        var number = Util.getCurrentWeekNumberFromDate()
        // Steps back week by week until the first and last days fall in different months.
        while (Util.getWeekDates(number).let { it[0].month == it[6].month }) {
            week.findViewById<View>(R.id.imgPrevious).performClick(); idle(); number--
        }
        // The x values stay 1 to 7 across the month boundary, so the bars do not reorder.
        assertEquals((1..7).map { it.toFloat() }, xs(week))
        // their labels are still the days of the month
        assertEquals(Util.getWeekDates(number).map { it.strDay }, xs(week).map {
            week.findViewById<BarChart>(R.id.chart).xAxis.valueFormatter.getFormattedValue(it, null) })
    }

    @Test
    fun waterWeekCountsItsLastDayAndDrawsItsDaysInOrder() {
        val days = Util.getWeekDates(Util.getCurrentWeekNumberFromDate())
        // Only the last day of the current week gets water, 4 glasses, and no seed() runs, so the
        // other six bars are 0.
        DataHelper(ctx).addUpdateWaterGlassMl(4, 1000, days[6].fullDate, days[6].strDateFormat.split(" ")[0] + " 08:10:00", false, 0, 0)
        val water = Water7DaysFragment()
        // The fragment is added over the activity content and committed at once, so requireView()
        // works straight afterwards.
        open(ctx.getString(R.string.water)).supportFragmentManager.beginTransaction().add(android.R.id.content, water).commitNow()
        assertEquals(List(6) { 0f } + 4f, bars(water.requireView()))
        assertEquals((1..7).map { it.toFloat() }, xs(water.requireView()))
    }

    @Test
    fun tabsComeBackWithTheirChartTypeWhenTheScreenIsRecreated() {
        seed()
        val controller = Robolectric.buildActivity(ChartDetailActivity::class.java,
            Intent(ctx, ChartDetailActivity::class.java).putExtra("chartTypeStep", ctx.getString(R.string.steps))).setup()
        // Shows the month page so that all three pages exist before the activity is recreated.
        page(controller.get(), 2)
        controller.recreate()
        idle()
        assertEquals(hourBars(todayHours), bars(page(controller.get(), 0)))
        val days = Util.getWeekDates(Util.getCurrentWeekNumberFromDate()).map { it.fullDate }
        // Each page after recreation must still use the steps chart type, so the week and month
        // totals equal the seeded step sums.
        assertEquals("${weekSum(days)} Steps", text(page(controller.get(), 1), R.id.txtTodayTotalVal))
        assertEquals("${steps.filterKeys { YearMonth.from(it) == YearMonth.now() }.values.sum()} Steps",
            text(page(controller.get(), 2), R.id.txtTodayTotalVal))
    }

    @Test
    fun monthTabRingsAndTotalsMatchAndArrowsMoveByAMonth() {
        seed()
        val month = page(open(ctx.getString(R.string.steps)), 2)
        val ring = todayRing(month)
        // Today's ring shows today's 2100 steps against a maximum of 10000.
        assertEquals(2100f, ring.progress)
        assertEquals(10000f, ring.progressMax)
        val now = YearMonth.now()
        // Goes to the previous month and back again, and checks the header, the total and each
        // weekly row at each step.
        for ((arrow, ym) in listOf(null to now, R.id.exFivePreviousMonthImage to now.minusMonths(1), R.id.exFiveNextMonthImage to now)) {
            arrow?.let { month.findViewById<View>(it).performClick(); idle() }
            assertEquals(ym.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)), text(month, R.id.exFiveMonthYearText))
            assertEquals("${steps.filterKeys { YearMonth.from(it) == ym }.values.sum()} Steps", text(month, R.id.txtTodayTotalVal))
            // Each weekly row sums Monday to Sunday of its week.
            val labels = rows(month, R.id.rvMonthlyReport, R.id.txtDate)
            val values = rows(month, R.id.rvMonthlyReport, R.id.txtTotalSteps)
            for ((label, value) in labels.zip(values)) {
                val start = LocalDate.parse("${label.substringBefore("-").trim()} ${ym.year}", DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.US))
                    .let { if (it.monthValue - ym.monthValue > 6) it.minusYears(1) else it }
                // Sums the 7 days from the start date, with unseeded days counting 0.
                assertEquals(label, "${(0L..6L).sumOf { steps[start.plusDays(it)] ?: 0 }} Steps", value)
            }
        }
    }


    @Test
    fun eachChartTypeShowsItsOwnUnit() {
        seed()
        // Switches to miles, so the distance type is expected to show the miles unit.
        Util.setPref(ctx, "SELECTED_UNIT_KG", false)
        val miles = { s: Int -> Util.getDistanceFromKm(ctx, Util.getDistanceRun(s).toDouble()) }
        for ((type, unit) in listOf(R.string.calories to R.string.kcal, R.string.distance to R.string._miles,
                R.string.times to R.string.minutes, R.string.water to R.string.glasses)) {
            val chart = open(ctx.getString(type))
            val u = ctx.getString(unit)
            val day = page(chart, 0)
            // The times type is left out of this day-total check; its weekly and monthly rows are
            // still checked below.
            if (type != R.string.times) assertTrue(text(day, R.id.txtTodayTotalVal), text(day, R.id.txtTodayTotalVal).endsWith(" $u"))
            assertTrue(rows(page(chart, 1), R.id.rvWeeklyReport, R.id.txtTotalSteps).all { it.endsWith(" $u") })
            val monthRows = rows(page(chart, 2), R.id.rvMonthlyReport, R.id.txtTotalSteps)
            assertTrue(monthRows.all { it.endsWith(" $u") })
            // Today's 3 glasses fall in one weekly row; the hourly water rows are running totals.
            if (type == R.string.water) assertEquals(3, monthRows.sumOf { it.substringBefore(" ").toInt() })
            page(chart, 0).findViewById<View>(R.id.cardSeeAllData).performClick()
            val seeAll = Robolectric.buildActivity(SeeAllRecordsActivity::class.java, shadowOf(chart).nextStartedActivity).setup().get()
            // The first row on the see-all screen shows the type's unit as its title.
            assertEquals(u, rows(seeAll.window.decorView, R.id.rvAllRecord, R.id.txtTitle)[0])
            if (type == R.string.distance) {
                assertEquals("${miles(2100)} $u", text(day, R.id.txtTodayTotalVal))
                // The hourly bars in miles are the rises of the converted running totals.
                assertEquals(hourBars(todayHours, miles), bars(day))
            }
        }
    }

    @Test
    fun unitConversionsTheChartsUse() {
        // "01:30" is 90 minutes and "0:0" is 0.
        assertEquals(90.0, Util.getMinFromTime("01:30"), 0.0)
        assertEquals(0.0, Util.getMinFromTime("0:0"), 0.0)
        // With the default unit the distance comes back unchanged in km.
        assertEquals(10.0, Util.getDistanceFromKm(ctx, 10.0), 0.0)
        // A week's or month's summed distance shows rounded to two decimals.
        assertEquals(1.95, Util.getDistanceFromKm(ctx, 0.78 + 0.78 + 0.39), 0.0)
        Util.setPref(ctx, "SELECTED_UNIT_KG", false)
        // In miles, 10 km gives 6.21, rounded to two decimals.
        assertEquals(6.21, Util.getDistanceFromKm(ctx, 10.0), 0.0)
        // 3000 steps are expected to take 30 minutes.
        assertEquals("00:30:00", Util.getHHMMSSFromSteps(3000))
    }
}

/**
 * Drains the main looper for four seconds; BackupSyncTest uses its own one-second version.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

/** The view of the chart screen's tab at pos (0 day, 1 week, 2 month), once the pager shows it. */
internal fun page(activity: AppCompatActivity, pos: Int): View {
    activity.findViewById<ViewPager>(R.id.viewpager).currentItem = pos
    idle()
    // The fragment is found by the "android:switcher:<pager id>:<position>" tag that a
    // FragmentPagerAdapter gives its pages; the !! throws if the page has not been created.
    return activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:$pos")!!.requireView()
}

/** The ring of today's cell in a month tab's calendar (cells in order; this month's "1" starts it). */
internal fun todayRing(month: View): CircularProgressBar {
    // Collects the day cells depth-first, in layout order.
    fun cellsOf(view: View): List<View> = when {
        view.id == R.id.exFiveDayLayout -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { cellsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
    val cells = cellsOf(month.findViewById(R.id.calendarView))
    // Cells before the first "1" are taken to be trailing days of the month before.
    val first = cells.indexOfFirst { it.findViewById<TextView>(R.id.exFiveDayText).text == "1" }
    // Today's cell lies dayOfMonth − 1 places after the "1"; for example, with "1" at index 3 and
    // today the 15th, that is index 17.
    return cells[first + LocalDate.now().dayOfMonth - 1].findViewById(R.id.circularProgressBarDailyGoal)
}
