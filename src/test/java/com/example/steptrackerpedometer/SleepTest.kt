/*
 * Robolectric tests of sleep recording and display: the sleep screen, manual entry of bed and wake
 * times, the week and month graph tabs, the share screen and the settings rows that rewrite
 * today's night. ScreenWalk supplies the shared steps: it follows the intent an activity started
 * into a new activity, collects view texts, lays out lists so their rows exist, and checks that
 * sharing produces a PNG through FileProvider. SleepTest either records two nights through the UI
 * or saves nights straight through DataHelper, then compares the stored rows, the chart bar values
 * and the list texts. Dates are compared as dd/MM/yyyy strings.
 */
package com.example.steptrackerpedometer

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.activity.SetSleepTargetActivity
import com.example.steptrackerpedometer.activity.SleepActivity
import com.example.steptrackerpedometer.activity.SleepGraphActivity
import com.example.steptrackerpedometer.activity.SleepShareActivity
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.fragment.HomeFragment
import com.example.steptrackerpedometer.fragment.SettingFragment
import com.example.steptrackerpedometer.fragment.Sleep31DaysFragment
import com.example.steptrackerpedometer.fragment.Sleep7DaysFragment
import com.example.steptrackerpedometer.trackerservice.Util
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** Steps through the screens as a user would, for SleepTest and AchievementsTest. */
abstract class ScreenWalk {
    /**
     * With the default of 0 ms, only tasks already due are run.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Launches the activity [from] started, as Android would, and checks its class. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
        // nextStartedActivity takes the intent off the recorded list, so each launch can be
        // followed once.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A RecyclerView creates its rows only in a layout pass, so the list is measured with
     * unspecified specs and then laid out in a 1080 by 4000 box before its children are read.
     */
    fun laidOut(list: ViewGroup): List<View> {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The share button hands a PNG from the FileProvider to an ACTION_SEND chooser. */
    fun assertSharesImage(activity: Activity, shareButton: Int) {
        // Util writes the picture only while storage reports mounted, as a device with its storage does.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // FileProvider keeps its paths per authority for the process: drop an earlier test's cache folder.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        activity.findViewById<View>(shareButton).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The content uri's authority is the package name followed by .provider.
        assertEquals("content://${activity.packageName}.provider", "${uri.scheme}://${uri.authority}")
        // file_paths.xml maps the cache folder Util writes to "shared_images".
        assertEquals("shared_images", uri.pathSegments[0])
        // The picture must exist under the uri's file name in the cache folder and must not be
        // empty.
        assertTrue(File(activity.cacheDir, "My Temp Files/${uri.lastPathSegment}").length() > 0)
    }
}

/** Issue 9: record nights, the sleep screen, the week and month tabs, the share screen, the settings rows. */
@RunWith(RobolectricTestRunner::class)
class SleepTest : ScreenWalk() {

    private val context = RuntimeEnvironment.getApplication()
    private val today = Util.getCurrentDate()
    private val dayBefore = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
    /**
     * Formatting uses the US locale so the digits and separators match the stored date strings.
     */
    private val yesterday = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(dayBefore.time)

    /** Scrolls a picker to [value] the way a fling does, so its listener hears of it. */
    private fun pick(picker: NumberPicker?, value: Int) = ReflectionHelpers.callInstanceMethod<Any>(picker!!, "setValueInternal",
        ClassParameter.from(Int::class.javaPrimitiveType, value), ClassParameter.from(Boolean::class.javaPrimitiveType, true))

    /** Bed and wake-up times in the sheet of [row]; am/pm 1 = AM, 2 = PM; null leaves a tab as it is. */
    private fun setTimes(owner: View, row: Int, bed: Triple<Int, Int, Int>?, wake: Triple<Int, Int, Int>?) {
        // The row opens a bottom sheet with bed and wake-up tabs; each tab's title is clicked
        // first so that its pickers are the ones in use.
        owner.findViewById<View>(row).performClick(); idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        if (bed != null) {
            sheet.findViewById<View>(R.id.txtBedTimeSleepTarget)!!.performClick()
            pick(sheet.findViewById(R.id.pickerHour), bed.first); pick(sheet.findViewById(R.id.pickerMin), bed.second)
            pick(sheet.findViewById(R.id.pickerAmPm), bed.third)
        }
        if (wake != null) {
            sheet.findViewById<View>(R.id.txtWakeUpSleepTarget)!!.performClick()
            pick(sheet.findViewById(R.id.pickerWakeUpHour), wake.first); pick(sheet.findViewById(R.id.pickerWakeUpMin), wake.second)
            pick(sheet.findViewById(R.id.pickerWakeUpAmPm), wake.third)
        }
        sheet.findViewById<View>(R.id.txtSaveBtn)!!.performClick(); idle()
    }

    /** 23:00 to 07:00 for today, then 22:30 to 06:00 for yesterday, chosen in the date picker. */
    private fun recordTwoNights(set: SetSleepTargetActivity) {
        val root = set.window.decorView
        // 11:00 PM to 7:00 AM is saved for the date the screen shows; the date card's picker then
        // moves to yesterday, and 10:30 PM to 6:00 AM is saved for it.
        setTimes(root, R.id.llBedTime, Triple(11, 0, 2), Triple(7, 0, 1))
        set.findViewById<View>(R.id.cardTodayDate).performClick(); idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.datePicker.updateDate(dayBefore[Calendar.YEAR], dayBefore[Calendar.MONTH], dayBefore[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        setTimes(root, R.id.llBedTime, Triple(10, 30, 2), Triple(6, 0, 1))
    }

    private fun openSleepScreen(): Pair<MainActivity, ActivityController<SleepActivity>> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drops launches made while MainActivity was set up, so follow then finds the sleep
        // screen's launch.
        shadowOf(context).clearNextStartedActivities()
        main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
            .findViewById<View>(R.id.cardTreadsSleep).performClick()
        // The sleep screen is started after a delay, so the looper runs 3.5 simulated seconds
        // before the launch is followed.
        idle(3500)
        return main to follow(main, SleepActivity::class.java)
    }

    private fun recordedGraph(): SleepGraphActivity {
        val sleep = openSleepScreen().second.get()
        sleep.findViewById<View>(R.id.txtSetRecordManuallySleep).performClick()
        recordTwoNights(follow(sleep, SetSleepTargetActivity::class.java).get())
        sleep.findViewById<View>(R.id.imgSleepGraph).performClick()
        return follow(sleep, SleepGraphActivity::class.java).get().also { idle() }
    }

    /**
     * Maps each bar's x position to its height for the chart's first data set.
     */
    private fun bars(chart: BarChart) =
        (chart.data!!.getDataSetByIndex(0) as BarDataSet).values.associate { it.x.toInt() to it.y }

    /**
     * The first two characters of a dd/MM/yyyy date, so 09 gives 9.
     */
    private fun dayOfMonth(date: String) = date.substring(0, 2).toInt()

    @Test
    fun recordingTwoNightsStoresTheirTotalsAndTheSleepScreenShowsToday() {
        val (_, sleepScreen) = openSleepScreen()
        val sleep = sleepScreen.get()
        // Before any night is recorded, the target shows the empty hours_minutes text.
        assertEquals(sleep.getString(R.string.hours_minutes), sleep.findViewById<TextView>(R.id.txtTodayTarget).text.toString())
        sleep.findViewById<View>(R.id.txtSetRecordManuallySleep).performClick()
        val set = follow(sleep, SetSleepTargetActivity::class.java).get()
        assertEquals(View.VISIBLE, set.findViewById<View>(R.id.cardTodayDate).visibility)
        recordTwoNights(set)

        // Rows keep times as h:m:AM or PM with unpadded minutes, and totals as hours.minutes: 11
        // PM to 7 AM is 8.0, and 10:30 PM to 6 AM is 7.30; the entry screen's fields show the last
        // night saved, yesterday's.
        assertEquals(listOf("$today 11:0:PM 7:0:AM 8.0", "$yesterday 10:30:PM 6:0:AM 7.30"),
            DataHelper(context).getSleepData(true, "").map { "${it.date} ${it.bedTime} ${it.wakeUpTime} ${it.totalTime}" })
        assertEquals("10:30 PM 06:00 AM 7 hr 30 min", listOf(R.id.txtTodayBedTime, R.id.txtTodayWakeUpTime, R.id.txtTotalHours, R.id.txtTotalMin)
            .joinToString(" ") { set.findViewById<TextView>(it).text })

        // Pausing and resuming the sleep screen makes it read the records again, and it shows
        // today's 8 hours, not the night entered later.
        set.finish(); sleepScreen.pause().resume()
        assertEquals("8 hours  0 minutes", sleep.findViewById<TextView>(R.id.txtTodayTarget).text.toString())
    }

    @Test
    fun weekTabDrawsAndListsBothNightsAndADayOpensItsShareScreen() {
        val graph = recordedGraph()
        val week = graph.supportFragmentManager.fragments.first { it is Sleep7DaysFragment } as Sleep7DaysFragment
        var shareRow: View? = null
        for ((date, hours, row) in listOf(Triple(today, 8f, "8 h 0 m"), Triple(yesterday, 7f, "7 h 30 m"))) {
            // The week shown starts on a Monday: a night not in it is in the week before.
            if (week.weekDataArray.none { it.fullDate == date }) week.requireView().findViewById<View>(R.id.imgPrevious).performClick()
            // Bars start at x = 1, so a night's bar is at its list index plus one.
            val index = week.weekDataArray.indexOfFirst { it.fullDate == date }
            assertEquals(hours, bars(week.requireView().findViewById(R.id.chart))[index + 1])
            val item = laidOut(week.requireView().findViewById<RecyclerView>(R.id.rvWeeklyReport))[index]
            assertEquals(listOf(Util.convertDateToDateMonthName(date), "$row ${graph.getString(R.string.sleep_hours)}"), texts(item))
            shareRow = item
        }
        // The last row reached, yesterday's, opens the share screen for that night.
        shareRow!!.performClick()
        val share = follow(graph, SleepShareActivity::class.java).get()
        assertEquals(listOf("7 hours  30 minutes", "10:30 PM to 06:00 AM"),
            listOf(R.id.txtTotalSleepTime, R.id.txtStartEndTime).map { share.findViewById<TextView>(it).text.toString() })
        assertSharesImage(share, R.id.imgShareSleep)
    }

    @Test
    fun monthTabWeeklySumMatchesTheTwoNights() {
        val graph = recordedGraph()
        // Page 1 of the pager is the month tab.
        graph.findViewById<ViewPager>(R.id.sleepViewPager).currentItem = 1; idle()
        val month = graph.supportFragmentManager.fragments.first { it is Sleep31DaysFragment } as Sleep31DaysFragment
        // The second text of each month row is that week's sum.
        val rows = laidOut(month.requireView().findViewById(R.id.rvMonthlyReport)).map { texts(it)[1] }
        // Its weeks run Monday to Sunday: on a Monday the two nights fall in two weeks.
        val sums = if (Calendar.getInstance()[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) listOf("8 h 0 m") else listOf("15 h 30 m")
        sums.forEach { assertTrue(rows.toString(), rows.contains("$it ${graph.getString(R.string.sleep)}")) }
        // Month bars are keyed by day of month; today's bar is its 8 hours.
        assertEquals(8f, bars(month.requireView().findViewById(R.id.chart))[dayOfMonth(today)])
    }

    @Test
    fun settingsBedTimeAndWakeUpRowsRewriteTodaysRow() {
        val (main, sleepScreen) = openSleepScreen()
        sleepScreen.get().findViewById<View>(R.id.txtSetRecordManuallySleep).performClick()
        recordTwoNights(follow(sleepScreen.get(), SetSleepTargetActivity::class.java).get())
        // The settings fragment's view can be reached even though its tab was never opened.
        val settings = main.supportFragmentManager.fragments.first { it is SettingFragment }.requireView()

        // Only the wake-up tab changes here, then only the bed tab, so today becomes 10 PM to 7:30
        // AM, 9.30 in total; yesterday's row is left untouched.
        setTimes(settings, R.id.llWakeUpTime, null, Triple(7, 30, 1))
        setTimes(settings, R.id.llBedTime, Triple(10, 0, 2), null)
        assertEquals(listOf("$today 10:0:PM 7:30:AM 9.30", "$yesterday 10:30:PM 6:0:AM 7.30"),
            DataHelper(context).getSleepData(true, "").map { "${it.date} ${it.bedTime} ${it.wakeUpTime} ${it.totalTime}" })
        assertEquals("10:00 PM 07:30 AM", listOf(R.id.txtTodayBedTime, R.id.txtTodayWakeUpTime).joinToString(" ") { settings.findViewById<TextView>(it).text })
    }

    @Test
    fun timeDifferenceWrapsPastMidnightAndKeepsMinutesUnpadded() {
        // The difference is written as hours.minutes with unpadded minutes: 1:00 AM to 9:15 AM is
        // 8.15, 11:55 PM to 12:00 AM wraps past midnight to 0.5, meaning 5 minutes, and equal
        // times give 0.0.
        assertEquals("8.15", Util.getDifferenceBetweenTime("1:0 AM", "9:15 AM"))
        assertEquals("12.0", Util.getDifferenceBetweenTime("12:0 AM", "12:0 PM"))
        assertEquals("0.5", Util.getDifferenceBetweenTime("11:55 PM", "12:0 AM"))
        assertEquals("0.0", Util.getDifferenceBetweenTime("7:0 AM", "7:0 AM"))
        // convertDate pads an h:m:AM or PM value, so 9:5:PM becomes 09:05 PM.
        assertEquals("09:05 PM", Util.convertDate("9:5:PM"))
    }

    /**
     * Saves a night straight through DataHelper with fixed times, the given total and a yyyy-MM-dd
     * timestamp made from the date plus time; these tests treat status 2 as a deleted night.
     */
    private fun saveNight(date: String, total: String, time: String, status: Int = 0) = DataHelper(context).addUpdateDailySleepData(
        date, "6:0:AM", "11:0:PM", total, Util.convertToCustomFormat(date, "yyyy-MM-dd", "dd/MM/yyyy") + " " + time, false, status)

    private fun graphTab(page: Int): View {
        val graph = Robolectric.buildActivity(SleepGraphActivity::class.java).setup().get()
        graph.findViewById<ViewPager>(R.id.sleepViewPager).currentItem = page; idle()
        // Fragments are looked up by page index, so page 0 is taken as the week tab and page 1 as
        // the month tab.
        return graph.supportFragmentManager.fragments[page].requireView()
    }

    @Test
    fun weekTabReadsHoursAndMinutesToTheEndOfItsLastDay() {
        // The seven dd/MM/yyyy dates of the current week, Monday first.
        val week = Util.getWeekDates(Util.getCurrentWeekNumberFromDate()).map { it.fullDate }
        // 7 h 05 ("7.5") saved late on the week's last day, 7 h 45 the day before, a deleted night before that,
        // 8 h with no minutes ("8") before that; a second record the day before the last stands behind its first.
        saveNight(week[6], "7.5", "23:30:00")
        saveNight(week[5], "7.45", "00:00:00")
        saveNight(week[4], "7.0", "00:00:00", 2)
        saveNight(week[3], "8", "00:00:00")
        saveNight(week[5], "6.0", "00:00:00")
        val tab = graphTab(0)
        // The bars sit at 1 to 7 in week order.
        assertEquals(listOf(8f, 0f, 7f, 7f), (4..7).map { bars(tab.findViewById(R.id.chart))[it] })
        // In the list, 7.5 reads as 7 h 5 m because minutes are kept unpadded.
        assertEquals(listOf("8 h 0 m", "0 h 0 m", "7 h 45 m", "7 h 5 m"), laidOut(tab.findViewById<RecyclerView>(R.id.rvWeeklyReport))
            .takeLast(4).map { texts(it)[1].substringBefore(" Sleep") })
    }

    @Test
    fun monthTabAddsNightsInMinutesToTheEndOfTheMonthAndSkipsDeletedOnes() {
        val shown = Util.getMonthsIndexWise(0)
        val last = Util.getAllDatesMonthWise(shown.currentYear, shown.currentMonth).last().fullDate
        val lastDay = Calendar.getInstance().apply { time = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(last)!! }
        // Another night in the same Monday-to-Sunday week as the month's last day.
        lastDay.add(Calendar.DATE, if (lastDay[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) 1 else -1)
        val other = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(lastDay.time)
        // The last day's night is stamped 23:30, late in the day, to check that the month reads
        // nights up to the end of its final date.
        saveNight(last, "7.45", "23:30:00")
        saveNight(other, "7.5", "00:00:00")
        saveNight(other, "8.0", "00:00:00", 2)
        // Two records on the 1st: the first draws the day's bar, both count in its week, "8" as 8 h.
        val first = Util.getAllDatesMonthWise(shown.currentYear, shown.currentMonth).first().fullDate
        saveNight(first, "5.0", "00:00:00")
        saveNight(first, "8", "00:00:00")
        val tab = graphTab(1)
        // The bar for the 1st is 5 from its first record, the 2nd has none, and the last day shows
        // 7.
        assertEquals(listOf(5f, 0f, 7f), listOf(1, 2, dayOfMonth(last)).map { bars(tab.findViewById(R.id.chart))[it] })
        val sums = laidOut(tab.findViewById<RecyclerView>(R.id.rvMonthlyReport)).map { texts(it)[1] }
        // The last day's week adds 7 h 45 and 7 h 5 to make 14 h 50 m, with the deleted 8.0 left
        // out; the week of the 1st adds 5 h and 8 h to make 13 h 0 m.
        assertTrue(sums.toString(), sums.containsAll(listOf("14 h 50 m Sleep", "13 h 0 m Sleep")))
    }
}
