package com.example.steptrackerpedometer.trackerservice

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.AchievementCount
import com.example.steptrackerpedometer.dataclass.AllWeekData
import com.example.steptrackerpedometer.dataclass.WeekDatNameData
import com.example.steptrackerpedometer.fragment.ChartDayFragment
import com.example.steptrackerpedometer.fragment.CurrentMonthYear
import com.example.steptrackerpedometer.fragment.SettingFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Every date helper creates its own Calendar and SimpleDateFormat inside the call, so no formatter
 * instance is shared between calls or threads.
 */
object Util {


    /**
     * Formats an epoch-millisecond instant in the device's default time zone with English month
     * abbreviations, so a moment on the fifth of March comes out as "05-Mar-" followed by the
     * four-digit year. convertToStrMonthDate produces strings of the same shape from "dd/MM/yyyy"
     * input.
     */
    fun getDateFromMillis(milliSeconds: Long): String {
        Log.e("TAG", "getDateFromMillis:::Date==>>  " + milliSeconds)
        val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        val date = calendar.time
        return sdf.format(date)
    }

    val today: Long
        get() {
            // Starts from the current instant and zeroes hour, minute, second and millisecond,
            // giving the epoch millis of the local midnight that began today. Setting HOUR_OF_DAY
            // rather than HOUR means the AM_PM field plays no part.
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(System.currentTimeMillis())
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.getTimeInMillis()
        }

    val tomorrow: Long
        get() {
            // Does the same zeroing as today except that SECOND is 1, then adds one calendar day,
            // so the value is one second past the next local midnight. add(DATE, 1) rolls over
            // month and year ends, so the last day of December leads into the first of January.
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(System.currentTimeMillis())
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 1)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.add(Calendar.DATE, 1)
            return calendar.getTimeInMillis()
        }


    /**
     * Each setPref overload writes one typed value to the app's default SharedPreferences. apply()
     * updates the in-memory map at once and writes to disk in the background, so a following
     * getPref sees the new value even before the disk write finishes.
     */
    fun setPref(c: Context, pref: String, value: String) {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = sp.edit()
        editor.putString(pref, value)
        editor.apply()
    }

    /**
     * Each getPref overload returns the stored value, or the value argument when the key is
     * absent. Reading a key that was stored with a different type, say setPref with Int and then
     * getPref with Long, makes SharedPreferences throw ClassCastException, so each key has to keep
     * one type.
     */
    fun getPref(c: Context, pref: String, value: String): String? {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        return sp.getString(pref, value)
    }

     fun setPref(c: Context, pref: String, value: Float) {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = sp.edit()
        editor.putFloat(pref, value)
        editor.apply()
    }

    /**
     * getFloat returns a primitive float, so the nullable result here always holds a value: the
     * stored one or the default.
     */
    fun getPref(c: Context, pref: String, value: Float): Float? {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        return sp.getFloat(pref, value)
    }

     fun setPref(c: Context, pref: String, value: Boolean) {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = sp.edit()
        editor.putBoolean(pref, value)
        editor.apply()
    }

    fun getPref(c: Context, pref: String, value: Boolean): Boolean {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        return sp.getBoolean(pref, value)
    }


     /**
      * After removal, every later getPref for the key falls back to its default argument. For
      * example, once "key_set_first" is deleted, getisFirst returns true again.
      */
     fun delPref(c: Context, pref: String) {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = sp.edit()
        editor.remove(pref)
        editor.apply()
    }

    fun setPref(c: Context, pref: String, value: Int) {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = sp.edit()
        editor.putInt(pref, value)
        editor.apply()
    }

    fun getPref(c: Context, pref: String, value: Int): Int {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        return sp.getInt(pref, value)
    }

    fun setPref(c: Context, pref: String, value: Long) {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = sp.edit()
        editor.putLong(pref, value)
        editor.apply()
    }

    fun getPref(c: Context, pref: String, value: Long): Long {
        val sp = PreferenceManager.getDefaultSharedPreferences(c)
        return sp.getLong(pref, value)
    }

    /**
     * The named-file overloads keep their keys in a separate private preferences file. A key
     * written here is not seen by the default-file getPref with the same name, and the reverse
     * holds too.
     */
    fun setPref(c: Context, file: String, pref: String, value: String) {
        val sp = c.getSharedPreferences(file, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(pref, value)
        editor.apply()
    }

    fun getPref(c: Context, file: String, pref: String, value: String): String? {
        val sp = c.getSharedPreferences(file, Context.MODE_PRIVATE)
        return sp.getString(pref, value)
    }

    // For Daily Steps (Daily Goal)
    private const val DAILY_GOALS = "key_set_goal"

    /**
     * An unset goal reads as 10000 steps. setDailyGoals writes the same key, so a goal saved there
     * is what this returns.
     */
    fun getDailyGoals(context: Context): Int {
        return getPref(context, DAILY_GOALS, 10000)
    }

    fun setDailyGoals(c: Context, steps: Int) {
        setPref(c, DAILY_GOALS, steps)
    }

    // First launch flag
    private const val ISFIRST = "key_set_first"

    /**
     * Stays true until setFirst stores false, because a missing key yields the default true.
     */
    fun getisFirst(context: Context): Boolean {
        return getPref(context, ISFIRST, true)
    }

    fun setFirst(c: Context, isFirst: Boolean) {
        setPref(c, ISFIRST, isFirst)
    }

    // For get Current Week
    val currentWeek: ArrayList<WeekDatNameData>
        get() {
            // Yields seven entries, Monday through Sunday of the Monday-based week that holds
            // today, each paired with its English three-letter day name. On a Wednesday, yesterday
            // is Tuesday, setting DAY_OF_WEEK to SUNDAY moves to the Sunday before it, and the
            // loop's add-before-format makes the first entry the Monday two days ago and the last
            // entry the coming Sunday. On a Monday, yesterday is that Sunday itself, so the list
            // starts today.
            val arrDate: ArrayList<WeekDatNameData> = ArrayList<WeekDatNameData>()
            val fullDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val dateMonthName = SimpleDateFormat("EEE", Locale.US)

            val calendar = Calendar.getInstance()

            // With SUNDAY as the first day, the DAY_OF_WEEK set below resolves within a
            // Sunday-to-Saturday week, which puts the chosen Sunday on or before yesterday.
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            calendar.add(Calendar.DATE, -1) // from yesterday, so a Sunday ends its own week
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

            for (i in 0..6) {
                // Advancing before formatting means the anchored Sunday itself is never listed;
                // the seventh step reaches the following Sunday.
                calendar.add(Calendar.DATE, 1)
                // These "dd/MM/yyyy" strings have the same form as getCurrentDate's output, so
                // today's entry can be found by plain string comparison.
                val fullDate: String = fullDateFormat.format(calendar.getTime())
                val dateMonth: String = dateMonthName.format(calendar.getTime())
                arrDate.add(
                    WeekDatNameData(
                        fullDate,
                        dateMonth
                    )
                )
                Log.e(
                    "TAG",
                    "getCurrentWeek::::Dates==>>  " + arrDate.get(i).strDate + "  " + arrDate.get(i).strDay
                )
            }
            return arrDate
        }

    // Dates of the given week of the year
    fun getWeekDates(currentWeek: Int): ArrayList<AllWeekData> {
        // Each entry carries four strings for one day: "dd/MM/yyyy", the month and year such as
        // "March - " plus the year, the two-digit day number, and a full timestamp.
        val arrDate: ArrayList<AllWeekData> = ArrayList<AllWeekData>()
        val strDate = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
        val fullDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val monthName = SimpleDateFormat("MMMM - yyyy", Locale.US)
        val dateMonthName = SimpleDateFormat("dd", Locale.US)

        val calendar = Calendar.getInstance()

        // Weeks run Monday to Sunday, numbered as getCurrentWeekNumberFromDate numbers them, in the
        // week-based year of today. The list starts on that week's Monday and holds seven days.
        calendar.firstDayOfWeek = Calendar.MONDAY
        // Only the week fields are replaced, so hour, minute and second stay those of the current
        // moment and appear in the fourth string of every entry. The calendar is lenient, so a
        // week number past the year's last week rolls into the next year.
        calendar.setWeekDate(calendar.weekYear, currentWeek, Calendar.MONDAY)
        var i = 0
        while (i < 7) {
            ++i
            val fullDate: String = fullDateFormat.format(calendar.getTime())
            // Each day is formatted on its own, so a week spanning two months yields two different
            // month labels within the same list.
            val strMonthName: String = monthName.format(calendar.getTime())
            val strDateMonthName: String = dateMonthName.format(calendar.getTime())
            val strDateOriginal: String = strDate.format(calendar.getTime())
            arrDate.add(
                AllWeekData(
                    fullDate, strMonthName,
                    strDateMonthName, strDateOriginal
                )
            )
            calendar.add(Calendar.DATE, 1)
        }
        return arrDate
    }

    // All dates of the given month
    fun getAllDatesMonthWise(year: Int, month: Int): ArrayList<AllWeekData> {
        // Returns one entry per day of the month, from day 1 to the month's last day, in the same
        // four-string layout as getWeekDates.
        val arrDate: ArrayList<AllWeekData> = ArrayList<AllWeekData>()
        val strDate = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
        val fullDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val monthName = SimpleDateFormat("MMMM - yyyy", Locale.US)
        val dateMonthName = SimpleDateFormat("dd", Locale.US)

        val cal = Calendar.getInstance()
        // clear() zeroes every field first, so each listed day sits at local midnight and no part
        // of the current time leaks in.
        cal.clear()
        cal[Calendar.YEAR] = year
        // month is 1-based (1 is January) and is turned into Calendar's 0-based value. The
        // calendar is lenient, so month 13 lands on January of year + 1.
        cal[Calendar.MONTH] = month - 1

// set DATE to 1, so first date
        cal[Calendar.DATE] = 1
        var daysInMonth = 0
        // getActualMaximum gives the true length of that month, for example 29 for February of a
        // leap year and 28 otherwise, and that number is the loop count.
        daysInMonth = cal.getActualMaximum(Calendar.DATE)
        var i = 0
        while (i < daysInMonth) {
            ++i
            val fullDate: String = fullDateFormat.format(cal.getTime())
            val strMonthName: String = monthName.format(cal.getTime())
            val strDateMonthName: String = dateMonthName.format(cal.getTime())
            val strDateOriginal: String = strDate.format(cal.getTime())
            arrDate.add(
                AllWeekData(
                    fullDate, strMonthName,
                    strDateMonthName, strDateOriginal
                )
            )
            cal.add(Calendar.DATE, 1)
        }
        return arrDate
    }

    // Dates of the given week in the given month
    fun getWeekDatesForChartMonth(
        currentWeek: Int,
        strYear: String,
        strMonth: String
    ): ArrayList<AllWeekData> {
        // Gives seven consecutive days starting at the Monday of week number currentWeek of the
        // chosen month. Weeks are counted as Calendar's WEEK_OF_MONTH under the default locale's
        // first day of week and minimal days in the first week.
        val arrDate: ArrayList<AllWeekData> = ArrayList<AllWeekData>()
        // Unlike getWeekDates and getAllDatesMonthWise, this timestamp uses the 24-hour "HH"
        // pattern. The time of day is midnight, taken from the parsed month start.
        val strDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val fullDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val monthName = SimpleDateFormat("MMMM - yyyy", Locale.US)
        val dateMonthName = SimpleDateFormat("dd", Locale.US)
        // For "March" this builds the year plus "-03", which parses to local midnight on day 1 of
        // that month. A month name that is not English makes convertStrMonthToIntMonth throw
        // ParseException.
        var strYearMonth = strYear + "-" + convertStrMonthToIntMonth(strMonth)
        val monthStart: Date = SimpleDateFormat("yyyy-MM", Locale.US).parse(strYearMonth)
        val calendar = Calendar.getInstance()

        calendar.time = monthStart

        // DAY_OF_WEEK and WEEK_OF_MONTH are set last, so the lenient calendar resolves the date as
        // that weekday of that week. Week 1 can therefore start on a Monday of the previous month,
        // the last week can end in the following month, and those outside days still appear in the
        // list.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.WEEK_OF_MONTH, currentWeek)
        var i = 0
        while (i < 7) {
            ++i
            val fullDate: String = fullDateFormat.format(calendar.getTime())
            val strMonthName: String = monthName.format(calendar.getTime())
            val strDateMonthName: String = dateMonthName.format(calendar.getTime())
            val strDateOriginal: String = strDate.format(calendar.getTime())
            arrDate.add(
                AllWeekData(
                    fullDate, strMonthName,
                    strDateMonthName, strDateOriginal
                )
            )
            calendar.add(Calendar.DATE, 1)
        }
        return arrDate
    }

    fun getCurrentDateWithFullFormat(): String {
        val today = Date()
        // Produces the 24-hour "yyyy-MM-dd HH:mm:ss" form that convertStringToDate parses back and
        // that getLastSyncDateAndTime expects as its stored input.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        Log.e("TAG", "getCurrentDateWithFullFormat===> " + today + "  " + simpleDateFormat.format(today))
        return simpleDateFormat.format(today)
    }


    // Current date in the given pattern
    fun getCurrentDateCustomFormat(format: String): String {
        val today = Date()
        // Accepts any SimpleDateFormat pattern, with English names for months, days and AM/PM. An
        // invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
        val simpleDateFormat = SimpleDateFormat(format, Locale.US)
        Log.e("TAG", "getCurrentDateCustomFormat===> " + today + "  " + simpleDateFormat.format(today))
        return simpleDateFormat.format(today)
    }
    // Month names for each day of the given week in the given month
     fun getWeekMonthsForChartMonth(currentWeek: Int, strYear: String, strMonth: String): ArrayList<String> {
        // Positions the calendar exactly as getWeekDatesForChartMonth does for the same arguments,
        // so entry i here is the full English month name of entry i there. Comparing an entry with
        // strMonth tells whether that day belongs to the chosen month.
        val arrDate: ArrayList<String> = ArrayList<String>()

        val monthNameFormat = SimpleDateFormat("MMMM", Locale.US)
        var strYearMonth =strYear + "-" + convertStrMonthToIntMonth(strMonth)
        val monthStart: Date = SimpleDateFormat("yyyy-MM", Locale.US).parse(strYearMonth)
        val calendar = Calendar.getInstance()

        calendar.time = monthStart
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
        calendar.set(Calendar.WEEK_OF_MONTH,currentWeek)

        var i = 0
        while (i < 7) {
            ++i
            val monthName: String = monthNameFormat.format(calendar.getTime())
                arrDate.add(monthName)
            calendar.add(Calendar.DATE, 1)
        }
        return arrDate
    }



    // Get Total Number of Week in selected Month
    fun getTotalNumberOfWeeks(strYear: String, strMonth: String): Int {
        // Counts weeks as the WEEK_OF_MONTH of the last day, minus that of day 1, plus one, under
        // the default locale's week rules. With Sunday-first weeks and a minimum of one day in the
        // first week, a 31-day month starting on a Saturday has day 1 in week 1 and day 31 in week
        // 6, giving 6.
        var weeks = 0
        var strDate = strYear + "-" + convertStrMonthToIntMonth(strMonth)
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.US)
        val date: Date = dateFormat.parse(strDate)
        val cal = Calendar.getInstance()
        cal.time = date

        // First week of selected month
        val firstWeek = cal[Calendar.WEEK_OF_MONTH]

        // Last week of selected month
        cal.add(Calendar.MONTH, 1)
        // Adding a month and stepping back one day lands on the last day of the selected month,
        // whatever its length.
        cal.add(Calendar.DAY_OF_MONTH, -1)
        val lastWeek = cal[Calendar.WEEK_OF_MONTH]
        weeks = lastWeek - firstWeek + 1
        println(" # of weeks in " + dateFormat.format(cal.time) + ": " + weeks)
        return weeks
    }

    // Only logs the given month and year
    fun getLastAndFirstDateOfMonthAndYear(strYear: String, strMonth: String) {
        Log.e("TAG", "getLastAndFirstDateOfMonthAndYear::: " + strMonth + "  " + strYear)
    }


    /**
     * Returns day 1 of the month at local midnight. The calendar starts from the current moment,
     * month is 1-based, and every time field is zeroed.
     */
    private fun getStartTimestamp(month: Int, year: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.getTimeInMillis()
    }

    /**
     * Sets the day to the month's last day at 00:00:00, so the returned instant is the start of
     * that day, not its end.
     */
    private fun getEndTimestamp(month: Int, year: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.getTimeInMillis()
    }

    /**
     * Returns either the first-day or the last-day instant formatted as "yyyy-MM-dd HH:mm:ss",
     * both ending in 00:00:00. For month 2 of a leap year, the pair reads year plus "-02-01
     * 00:00:00" and year plus "-02-29 00:00:00".
     */
    fun getTimes(month: Int, year: Int, isFirstDate: Boolean): String {
        val startTimestamp: Long = getStartTimestamp(month, year)
        val endTimestamp: Long = getEndTimestamp(month, year)
        val startDate: Date = Date(startTimestamp)
        System.out.println("Start date is: $startDate  $month  $year")
        val endDate: Date = Date(endTimestamp)
        System.out.println("End date is: $endDate  $month  $year")
        var finalDate = ""
        finalDate = if (isFirstDate) {
            DateFormat.format("yyyy-MM-dd HH:mm:ss", startTimestamp).toString()
        } else {
            DateFormat.format("yyyy-MM-dd HH:mm:ss", endTimestamp).toString()
        }
        return finalDate
    }

    fun getCurrentDate(): String {
        val today = Date()
        // Returns the "dd/MM/yyyy" form used by currentWeek, getWeekDates and
        // getAllDatesMonthWise, and taken as input by getStartEndDate and
        // convertDateToDateMonthName.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        Log.e("TAG", "Current time Date===> " + today + "  " + simpleDateFormat.format(today))
        return simpleDateFormat.format(today)
    }

    /**
     * Rewrites "dd/MM/yyyy" as "dd-MMM-yyyy", so "05/03/" plus the year becomes "05-Mar-" plus the
     * year. Text that does not parse throws ParseException to the caller.
     */
    fun convertToStrMonthDate(strDate: String): String {
        var strConvertDate = ""
        val dateFormatIn: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val dateFormatOut: SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
        val d = dateFormatIn.parse(strDate)
        strConvertDate = dateFormatOut.format(d!!)
        return strConvertDate
    }
    // Convert yyyy-MM-dd to dd/MM/yyyy
    fun convertToOriginal(strDate: String): String {
        // SimpleDateFormat.parse(String) stops after the pattern and ignores what follows, so a
        // "yyyy-MM-dd HH:mm:ss" value is accepted too and its time is dropped. Unparseable text
        // throws ParseException.
        var strOriginalDate = ""
        val dateFormatIn: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dateFormatOut: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val d = dateFormatIn.parse(strDate)
        strOriginalDate = dateFormatOut.format(d!!)
        return strOriginalDate
    }

    // Convert yyyy-MM-dd to the given pattern
    fun convertToCustomFormat(strDate: String, format: String): String {
        // Parses the same way as convertToOriginal, with the output pattern chosen by the caller.
        // Any time fields in the output pattern show midnight, since the parsed input carries no
        // time.
        var strOriginalDate = ""
        val dateFormatIn: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dateFormatOut: SimpleDateFormat = SimpleDateFormat(format, Locale.US)
        val d = dateFormatIn.parse(strDate)
        strOriginalDate = dateFormatOut.format(d!!)
        return strOriginalDate
    }
    // Parse with inputFormat and format with outputFormat
    fun convertToCustomFormat(strDate: String, outputFormat: String, inputFormat: String): String {
        // The output pattern comes before the input pattern; getStartEndDate and
        // getLastSyncDateAndTime pass them in that order.
        var strOriginalDate = ""
        val dateFormatIn: SimpleDateFormat = SimpleDateFormat(inputFormat, Locale.US)
        val dateFormatOut: SimpleDateFormat = SimpleDateFormat(outputFormat, Locale.US)
        val d = dateFormatIn.parse(strDate)
        strOriginalDate = dateFormatOut.format(d!!)
        return strOriginalDate
    }

    // Month name to two-digit month number
    fun convertStrMonthToIntMonth(strDate: String): String {
        // Parses an English month name and prints its two-digit number, so "March" gives "03".
        // When parsing text, SimpleDateFormat accepts both full and short names, so "Mar" works as
        // well, while a name in any other language throws ParseException. The parsed year does not
        // matter because only the month is printed.
        var strIntMonth = ""
        val dateFormatIn: SimpleDateFormat = SimpleDateFormat("MMMM", Locale.US)
        val dateFormatOut: SimpleDateFormat = SimpleDateFormat("MM",Locale.US)
        val d = dateFormatIn.parse(strDate)
        strIntMonth = dateFormatOut.format(d!!)
        return strIntMonth
    }

    // Convert yyyy-MM-dd hh:mm:ss to MMM-dd
    @Throws(ParseException::class)
    fun convertLongToShortDate(strDate: String): String? {
        // Keeps only the month abbreviation and day, so an input of the year plus "-03-05
        // 04:30:00" gives "Mar-05".
        var strConvertDate = ""
        val dateFormatIn: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
        val dateFormatOut: SimpleDateFormat = SimpleDateFormat("MMM-dd", Locale.US)
        val d = dateFormatIn.parse(strDate)
        strConvertDate = dateFormatOut.format(d!!)
        return strConvertDate
    }

    /**
     * Converts "dd/MM/yyyy" to an English weekday and short month, so a Tuesday the fifth of March
     * prints as "Tuesday, Mar 05".
     */
    fun convertDateToDateMonthName(strDate: String): String? {
        var strConvertDate = ""
        val dateFormatIn: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy",Locale.US)
        val dateFormatOut: SimpleDateFormat = SimpleDateFormat("EEEE, MMM dd",Locale.US)
        val d = dateFormatIn.parse(strDate)
        strConvertDate = dateFormatOut.format(d!!)
        return strConvertDate
    }

    // Current hour, e.g. "09 am"
    fun getCurrentTime(): String {
        // Minutes are dropped, so any time from 15:00 to 15:59 gives "03 pm", which is also the
        // label at index 15 of getAllTimeArray.
        val today = Date()
        val simpleDateFormat = SimpleDateFormat("hh a",Locale.US)
        Log.e("TAG", "getCurrentTime===>  " + simpleDateFormat.format(today))
        return simpleDateFormat.format(today).lowercase(Locale.getDefault())

    }

    // Current month name
    fun getCurrentMonthName(): String {
        // Returns the full English name such as "March", which is the form
        // convertStrMonthToIntMonth and the chart-month helpers take as strMonth.
        val today = Date()
        var simpleDate: SimpleDateFormat = SimpleDateFormat("MMMM",Locale.US)
        return simpleDate.format(today)

    }

    fun convertStringToDate(strDate: String): Date {
        // Starts as the current moment and is replaced only on a successful parse. A string that
        // is not "yyyy-MM-dd HH:mm:ss" therefore returns now instead of throwing.
        var theDate = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        try {
            theDate = sdf.parse(strDate)
            println(theDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return theDate
    }

    fun getAllTimeArray(): ArrayList<String> {
        val arrTime: ArrayList<String> = ArrayList<String>()
        // 24 labels in "hh am/pm" form, in the day's order: the hour after midnight is "12 am".
        // getCurrentTime produces labels in the same lowercase form, so its string can be looked
        // up in this list.
        arrTime.add("12 am")
        // Index equals the hour of day, so "03 pm" sits at index 15, and indexOf(getCurrentTime())
        // gives the current hour.
        arrTime.add("01 am")
        arrTime.add("02 am")
        arrTime.add("03 am")
        arrTime.add("04 am")
        arrTime.add("05 am")
        arrTime.add("06 am")
        arrTime.add("07 am")
        arrTime.add("08 am")
        arrTime.add("09 am")
        arrTime.add("10 am")
        arrTime.add("11 am")
        arrTime.add("12 pm")
        arrTime.add("01 pm")
        arrTime.add("02 pm")
        arrTime.add("03 pm")
        arrTime.add("04 pm")
        arrTime.add("05 pm")
        arrTime.add("06 pm")
        arrTime.add("07 pm")
        arrTime.add("08 pm")
        arrTime.add("09 pm")
        arrTime.add("10 pm")
        arrTime.add("11 pm")

        return arrTime
    }


    /**
     * @param currentDate date for generate specific week data
     * @param isFullDate true for yyyy-MM-dd dates, false for dd/MM/yyyy
     */
    fun getSpecificWeekFromDate(currentDate: String, isFullDate: Boolean): ArrayList<String> {
        // Returns the seven dates, Monday through Sunday, of the Monday-based week containing
        // currentDate, written in the same format as the input. If currentDate does not parse, the
        // error is logged and the list is empty.
        var dateFormat: SimpleDateFormat
        var arrWeekDate: ArrayList<String> = ArrayList<String>()
        if (isFullDate) {
            dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        } else {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        }
        try {
            var date: Date? = dateFormat.parse(currentDate)
            var calendar = Calendar.getInstance()
            calendar.time = date!!
            var dayOfWeek: Int = calendar.get(Calendar.DAY_OF_WEEK) //1 ->sunday, 2-monday, 3-tue, 4-wed, 5-thu, 6-fri, 7-sat
            var calendarEnd = Calendar.getInstance()
            calendarEnd.time = date
            // The end offset 7 - dayOfWeek + 1 moves forward to Sunday for Monday-to-Saturday
            // input; a Wednesday (4) gives +4. For a Sunday (1) it is 7 - 1 - 6 = 0, so a Sunday
            // ends its own week.
            calendarEnd.add(Calendar.DATE, 7 - dayOfWeek + if (dayOfWeek == 1) (1 - 7) else 1)
            var calendarStart = Calendar.getInstance()
            calendarStart.time = date
            // The start offset -dayOfWeek + 2 moves back to Monday: a Wednesday gives -2, a Monday
            // 0 and a Saturday -5. For a Sunday it is -1 - 5 = -6, the Monday before.
            calendarStart.add(Calendar.DATE, -dayOfWeek + if (dayOfWeek == 1) -5 else 2)
            var strDate: String = dateFormat.format(calendarStart.getTime())
            var endDate: String = dateFormat.format(calendarEnd.getTime())
            Log.e("TAG","getSpecificWeekFromDate:dayOfWeek==>>  " + dayOfWeek + "   Start Date : " + dateFormat.format(calendarStart.getTime()) + "  End Date : " + dateFormat.format(calendarEnd.getTime()) + "    " + (-dayOfWeek + 2))
            // Start and end were produced by the same formatter, so they parse again in
            // getAllDatesBetweenDates, and start is always six days before end.
            arrWeekDate = getAllDatesBetweenDates(strDate, endDate, isFullDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return arrWeekDate
    }

    // to get all Date between
    private fun getAllDatesBetweenDates(startDate: String, endDate: String, isFullDate: Boolean): ArrayList<String> {
        // Lists every day from startDate through endDate inclusive, one string per day in the
        // chosen format. If start is later than end, the loop does not run and the list is empty.
        var dates: ArrayList<String> = ArrayList<String>()
        var formatter: SimpleDateFormat
        if (isFullDate) {
         formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        } else {
         formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        }
        var start_date: Date? = null
        var end_date: Date? = null
        try {
            start_date = formatter.parse(startDate)
            end_date = formatter.parse(endDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // A ParseException above is only logged. A date left null then makes the !! here throw
        // NullPointerException, which this method does not catch.
        var calendar_start: Calendar = Calendar.getInstance()
        calendar_start.setTime(start_date!!)
        var calendar_end: Calendar = Calendar.getInstance()
        calendar_end.setTime(end_date!!)
        // compareTo orders by epoch millis. Both calendars come from midnight-parsed dates, so the
        // end day itself passes the <= test and is included.
        while (calendar_start.compareTo(calendar_end) <= 0) {
            dates.add(formatter.format(calendar_start.getTime()))
            calendar_start.add(Calendar.DATE, 1)
        }

        return dates
    }
    // Current week of the year
    fun getCurrentWeekNumberFromDate(): Int {
        // Week numbering uses Monday as the first day and the default locale's minimal days in the
        // first week, the same set-up as getWeekDates. Passing this value to getWeekDates
        // therefore gives the current week's Monday-to-Sunday dates.
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        return calendar[Calendar.WEEK_OF_YEAR]

    }

    fun getAllLanguageDataOptionArray(context: Context): java.util.ArrayList<SettingFragment.LanguagesData> {

        // Builds 47 entries in a fixed order. Each label is read from string resources, so it
        // follows the current resource locale, and each entry starts with false for its flag.
        var arrLanguages: java.util.ArrayList<SettingFragment.LanguagesData> = java.util.ArrayList<SettingFragment.LanguagesData>()
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.albanian), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.assamese), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.arabic), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.azerbaijani), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.bengali), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.burmese), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.chinese), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.chinese_traditional), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.croatian), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.czech), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.dutch), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.english_lang), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.french), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.german), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.greek), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.gujarati), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.hausa), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.hindi), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.hungarian), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.indonesian), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.italian), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.japanese), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.javanese), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.kannada), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.korean), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.latin), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.malayalam), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.marathi), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.norwegian), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.odia), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.persian), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.polish), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.portuguese), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.punjabi), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.romanian), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.russian), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.spanish), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.sundanese), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.swedish), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.tamil), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.telugu), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.thai), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.turkish), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.ukrainian), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.urdu), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.vietnamese), false))
     arrLanguages.add(SettingFragment.LanguagesData(context.getString(R.string.yoruba), false))
        return arrLanguages
    }

    fun getAllDailyStepsImages(): java.util.ArrayList<Int> {

        // Returns twelve step-medal drawables in rising order. Index i pairs with the i-th
        // daily-steps threshold of getAchievementCountByPlanName (5000 to 60000 in steps of 5000),
        // and the list equals the daily-steps list of getAchievementMedalByPlanName.
        var arrImages: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        arrImages.add(R.drawable.ic_medal_5k_daily)
        arrImages.add(R.drawable.ic_medal_10k_daily)
        arrImages.add(R.drawable.ic_medal_15k_daily)
        arrImages.add(R.drawable.ic_medal_20k_daily)
        arrImages.add(R.drawable.ic_medal_25k_daily)
        arrImages.add(R.drawable.ic_medal_30k_daily)
        arrImages.add(R.drawable.ic_medal_35k_daily)
        arrImages.add(R.drawable.ic_medal_40k_daily)
        arrImages.add(R.drawable.ic_medal_45k_daily)
        arrImages.add(R.drawable.ic_medal_50k_daily)
        arrImages.add(R.drawable.ic_medal_55k_daily)
        arrImages.add(R.drawable.ic_medal_60k_daily)

        return arrImages
    }


    fun getAllDailyDaysImages(): java.util.ArrayList<Int> {

        // Returns nine day-count medals, index-aligned with the nine total-days thresholds (5 to
        // 365) of getAchievementCountByPlanName.
        var arrImages: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        arrImages.add(R.drawable.ic_medal_5day_daily)
        arrImages.add(R.drawable.ic_medal_10day_daily)
        arrImages.add(R.drawable.ic_medal_15day_daily)
        arrImages.add(R.drawable.ic_medal_20day_daily)
        arrImages.add(R.drawable.ic_medal_40day_daily)
        arrImages.add(R.drawable.ic_medal_80day_daily)
        arrImages.add(R.drawable.ic_medal_120day_daily)
        arrImages.add(R.drawable.ic_medal_320day_daily)
        arrImages.add(R.drawable.ic_medal_365day_daily)

        return arrImages
    }



    fun getAllDailyKmImages(): java.util.ArrayList<Int> {

        // Returns eleven distance medals, index-aligned with the eleven total-distance thresholds
        // (5 to 6000) of getAchievementCountByPlanName.
        var arrList: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        arrList.add(R.drawable.ic_medal_5km_daily)
        arrList.add(R.drawable.ic_medal_10km_daily)
        arrList.add(R.drawable.ic_medal_20km_daily)
        arrList.add(R.drawable.ic_medal_40km_daily)
        arrList.add(R.drawable.ic_medal_80km_daily)
        arrList.add(R.drawable.ic_medal_320km_daily)
        arrList.add(R.drawable.ic_medal_640km_daily)
        arrList.add(R.drawable.ic_medal_1280km_daily)
        arrList.add(R.drawable.ic_medal_2560km_daily)
        arrList.add(R.drawable.ic_medal_5120km_daily)
        arrList.add(R.drawable.ic_medal_6000km_daily)

        return arrList
    }



    // For get distance in km
    fun getDistanceRun(steps: Int): String = getDistanceRun(steps.toLong())

    fun getDistanceRun(steps: Long): String {
        // One step is taken as 78 cm
        var strKmRun = ""
        try {
            // 78 * steps is a Long product that is then divided in Float. So 10000 steps gives
            // 780000 / 100000 = 7.8 km, and 12345 steps gives 9.6291, printed as "9.63".
            val km: Float = 78 * steps / 100000.0f
            // "##.##" drops trailing zeros, rounds half-even to two decimals and places no cap on
            // integer digits, so 200000 steps prints "156". US symbols force a '.' separator,
            // which getDistanceInKmAndMileFromSteps relies on when it calls toFloat on this
            // string.
            val decimalFormat: NumberFormat = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))
            strKmRun = decimalFormat.format(km)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return strKmRun
    }

    // Create Time and Minute from minutes
    fun formatHoursAndMinutes(totalMinutes: Int): String? {
        // Splits total minutes into hours and a zero-padded minute part: 135 gives "2:15" and 5
        // gives "0:05". Hours are not padded, so 600 gives "10:00", and getMinFromTime reads these
        // strings back.
        val minutes = totalMinutes % 60
        var minutesValue = minutes.toString()
        if (minutesValue.length == 1) {
            minutesValue = "0" + minutesValue
        }
        return (totalMinutes / 60).toString() + ":" + minutesValue
    }

    // Walking time for the given steps
    fun getTimeFromStep(steps: Int, isWithText: Boolean = false): String {
        // Divides steps by 1.66 and truncates to whole seconds. For example, 1000 steps gives 602
        // seconds, which convertSecondsToHHMM shows as "00:10", or as "00 h 10 m" when isWithText
        // is true.
        return convertSecondsToHHMM((steps * 1 / 1.66).toInt(), isWithText)
    }

    private fun convertSecondsToHHMM(timeInSeconds: Int, isWithText: Boolean = false): String {
        // Leftover seconds are dropped: 3725 seconds leaves a remainder of 125, so 2 minutes, and
        // 1 hour, giving "01:02". Integer division already truncates before floor. Padding applies
        // only below 10, so 100 hours print as "100".
        val remainder = timeInSeconds % 3600
        val minutes = Math.floor((remainder / 60).toDouble()).toInt()
        val hours = Math.floor((timeInSeconds / 3600).toDouble()).toInt()
        val strHours = (if (hours < 10) "0" else "") + hours
        val strMinutes = (if (minutes >= 10) "" else "0") + minutes
        if (isWithText) {
            return "$strHours h $strMinutes m"
        }
        return "$strHours:$strMinutes"
    }

    fun getMinFromTime(strTime: String): Double {
        // Reads "H:MM" as whole minutes, so "1:30" gives 90.0, undoing formatHoursAndMinutes. The
        // total is an Int, so the two-decimal formatting leaves it unchanged. A part that is not a
        // number throws NumberFormatException, and text without ':' throws
        // IndexOutOfBoundsException.
        val arr = strTime.split(":")
        val totalMin = Integer.parseInt(arr[0]) * 60 + Integer.parseInt(arr[1])
        val decimalFormat: NumberFormat = java.text.DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))
        val strFormat: String = decimalFormat.format(totalMin)
        return strFormat.toDouble()
    }
    // Get Total Calories
    fun getCaloriesFromStep(step: Int): Double {
         // Multiplies step by 0.04, rounds to two decimals through a US-formatted string and
         // parses the result back, so 1234 steps gives 49.36.
         var decimalFormat: NumberFormat =java.text.DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))
        val strFormat: String = decimalFormat.format(step * 0.04)
        return strFormat.toDouble()
    }
    // Start date-time for the given hour
    fun getStartEndDate(todayDate: String, hours: String): String {
        // Builds "yyyy-MM-dd HH:00:00" from a "dd/MM/yyyy" day and an hour string inserted
        // unchanged, so the hour must already be two-digit 24-hour text like the startTime and
        // endTime values of getAllFourTimeRecord. "05/03/" plus the year with "16" gives the year
        // plus "-03-05 16:00:00". The "24" end of the last record gives "24:00:00", which a
        // lenient parse such as convertStringToDate's rolls to midnight of the next day.
        return convertToCustomFormat(todayDate, "yyyy-MM-dd","dd/MM/yyyy") + " " + hours + ":00:00"
    }

    fun getAllFourTimeRecord(context: Context): java.util.ArrayList<ChartDayFragment.FourRecordData> {
        // Builds five records with two-digit hour strings: 00-04, 04-10, 10-16, 16-22 and 22-24.
        // Each end equals the next start, so together they cover the whole day; getStartEndDate
        // turns a start or end hour into a timestamp.
        var arrFourRecord: java.util.ArrayList<ChartDayFragment.FourRecordData> = java.util.ArrayList<ChartDayFragment.FourRecordData>()
        var model: ChartDayFragment.FourRecordData
        model = ChartDayFragment.FourRecordData()
        model.startTime = "00"
        model.endTime = "04"
        model.title = context.getString(R.string.late_night_walk)
        arrFourRecord.add(model)
        model = ChartDayFragment.FourRecordData()
        model.startTime = "04"
        model.endTime = "10"
        model.title = context.getString(R.string.morning_walk)
        arrFourRecord.add(model)
        model = ChartDayFragment.FourRecordData()
        model.startTime = "10"
        model.endTime = "16"
        model.title = context.getString(R.string.afternoon_walk)
        arrFourRecord.add(model)
        model = ChartDayFragment.FourRecordData()
        model.startTime = "16"
        model.endTime = "22"
        model.title = context.getString(R.string.evening_walk)
        arrFourRecord.add(model)
        model = ChartDayFragment.FourRecordData()
        model.startTime = "22"
        model.endTime = "24"
        model.title = context.getString(R.string.night)
        arrFourRecord.add(model)
        return arrFourRecord
    }
    // Get seconds from HH:MM
    fun getSecondFromTime(time: String): Double {
        var totalSecond = 0.0
        // "0" is taken as zero seconds. Anything else must be "H:MM", so "1:30" gives 5400.0; a
        // third seconds part would be ignored.
        if (time != "0") {

            val arr = time.split(":")
             totalSecond = (Integer.parseInt(arr[0]) * 60 * 60 + Integer.parseInt(arr[1]) * 60).toDouble()

        }
        return totalSecond

    }

    // Format "h:m:a" time parts as "hh:mm A"
    fun convertDate(strDate: String): String {
        // Takes "hour:minute:marker" parts and pads the numbers, so "9:5:pm" becomes "09:05 PM".
        // Fewer than three parts throws IndexOutOfBoundsException, and a non-numeric hour or
        // minute throws NumberFormatException.
        val arr = strDate.split(":")
        val hours = "%02d".format(Integer.parseInt(arr[0]))
        val mins = "%02d".format(Integer.parseInt(arr[1]))
        val unit = arr[2].uppercase(Locale.getDefault())
        return "$hours:$mins $unit"
    }


    // Get Difference Between Times
    fun getDifferenceBetweenTime(startTime: String, lastTime: String): String {
        // Returns the clock duration from startTime to lastTime, both "hh:mm a", as
        // "hours.minutes", wrapping past midnight. Both times parse onto the same base day. Adding
        // 24 hours to the end makes the gap positive, and taking it modulo one day below removes
        // the extra day when the end is later than the start.
        val myFormat = SimpleDateFormat("hh:mm a", Locale.US)

        var startDate = myFormat.parse(startTime)
        var endDate = myFormat.parse(lastTime)
        var endCalendar = Calendar.getInstance()
        var startCalendar = Calendar.getInstance()
        startCalendar.time = startDate
        endCalendar.time = endDate
        // Trace: start "10:30 PM" and end "06:15 AM" give 06:15 - 22:30 + 24 h = 7 h 45 min,
        // returned as "7.45". Start "08:00 AM" and end "09:30 AM" give 25 h 30 min, reduced below
        // to 1 h 30 min, "1.30"; equal times give "0.0".
        endCalendar.add(Calendar.HOUR, 24)
        val difference = endCalendar.time.time - startCalendar.time.time
        val daysInMilli = (1000 * 60 * 60 * 24).toLong()
        val hoursInMilli = (1000 * 60 * 60).toLong()
        val minutesInMilli = (1000 * 60).toLong()
        // difference lies between 0 and 48 hours, so this subtracts one whole day when it is 24
        // hours or more and leaves it unchanged otherwise.
        val differenceInDay = difference - difference / daysInMilli.toInt() * daysInMilli
        var hours = differenceInDay / hoursInMilli
        val differenceMinusHours = differenceInDay - hoursInMilli * hours
        val differenceMin = differenceMinusHours / minutesInMilli
        if (hours < 0) {
            hours = -hours
        }
        Log.i("======= Hours", " getDifferenceBetweenTime:: $hours  $differenceMin")
        // Minutes are not padded, so 1 h 5 min reads "1.5". With two-digit minutes, the string has
        // the hours-dot-minutes layout that formatSleepHours reads.
        return "$hours.$differenceMin"
    }

    fun getMonthsIndexWise(monthOffset: Int): CurrentMonthYear {
        // Moves monthOffset months from the current month, so -1 in January gives December of the
        // previous year. Returns the "MMM yyyy" label plus the 1-based month and the year as Ints.
        // Calendar.add pins the day, so on the 31st, +1 into a 30-day month lands on the 30th and
        // never skips a month.
        var monthNameYear = CurrentMonthYear()
        val now: Calendar = Calendar.getInstance()
        now.time = Date()
        now.add(Calendar.MONTH, monthOffset)
        val sdf = SimpleDateFormat("MMM yyyy", Locale.US)
        val month_date = SimpleDateFormat("M", Locale.US)
        val year_date = SimpleDateFormat("yyyy", Locale.US)
        val month_name: String = sdf.format(now.time)
        val strMonth: String = month_date.format(now.time)
        val strYear: String = year_date.format(now.time)
        monthNameYear.strCurrentMonthYear = month_name
        monthNameYear.currentMonth = strMonth.toInt()
        monthNameYear.currentYear = strYear.toInt()
        Log.e("TAG", "getMonthsIndexWise::: $monthOffset")
        return monthNameYear
    }

    /**
     * Matches strType against localized string resources, and a type that matches none returns an
     * empty list. Each branch lists the same drawables in the same order as
     * getAllDailyStepsImages, getAllDailyDaysImages or getAllDailyKmImages.
     */
    fun getAchievementMedalByPlanName(context: Context, strType: String): java.util.ArrayList<Int> {
        var arrMedal: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        if(strType==context.getString(R.string.daily_steps)){
         arrMedal.add(R.drawable.ic_medal_5k_daily)
         arrMedal.add(R.drawable.ic_medal_10k_daily)
         arrMedal.add(R.drawable.ic_medal_15k_daily)
         arrMedal.add(R.drawable.ic_medal_20k_daily)
         arrMedal.add(R.drawable.ic_medal_25k_daily)
         arrMedal.add(R.drawable.ic_medal_30k_daily)
         arrMedal.add(R.drawable.ic_medal_35k_daily)
         arrMedal.add(R.drawable.ic_medal_40k_daily)
         arrMedal.add(R.drawable.ic_medal_45k_daily)
         arrMedal.add(R.drawable.ic_medal_50k_daily)
         arrMedal.add(R.drawable.ic_medal_55k_daily)
         arrMedal.add(R.drawable.ic_medal_60k_daily)

        } else if(strType==context.getString(R.string.total_days)) {

         arrMedal.add(R.drawable.ic_medal_5day_daily)
         arrMedal.add(R.drawable.ic_medal_10day_daily)
         arrMedal.add(R.drawable.ic_medal_15day_daily)
         arrMedal.add(R.drawable.ic_medal_20day_daily)
         arrMedal.add(R.drawable.ic_medal_40day_daily)
         arrMedal.add(R.drawable.ic_medal_80day_daily)
         arrMedal.add(R.drawable.ic_medal_120day_daily)
         arrMedal.add(R.drawable.ic_medal_320day_daily)
         arrMedal.add(R.drawable.ic_medal_365day_daily)

        } else if(strType==context.getString(R.string.total_distance)) {
         arrMedal.add(R.drawable.ic_medal_5km_daily)
         arrMedal.add(R.drawable.ic_medal_10km_daily)
         arrMedal.add(R.drawable.ic_medal_20km_daily)
         arrMedal.add(R.drawable.ic_medal_40km_daily)
         arrMedal.add(R.drawable.ic_medal_80km_daily)
         arrMedal.add(R.drawable.ic_medal_320km_daily)
         arrMedal.add(R.drawable.ic_medal_640km_daily)
         arrMedal.add(R.drawable.ic_medal_1280km_daily)
         arrMedal.add(R.drawable.ic_medal_2560km_daily)
         arrMedal.add(R.drawable.ic_medal_5120km_daily)
         arrMedal.add(R.drawable.ic_medal_6000km_daily)
        }
        return arrMedal
    }

    fun getAchievementMedalByPlanNameDisable(
        context: Context,
        strType: String
    ): ArrayList<Int> {
        // Lists four disabled drawables per type, so only indices 0 to 3 line up with the
        // thresholds and enabled medals of the same type. An unknown type returns an empty list.
        var arrMedal: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        if(strType==context.getString(R.string.daily_steps)){

            arrMedal.add(R.drawable.ic_medal_5k_daily_disable)
            arrMedal.add(R.drawable.ic_medal_10k_daily_disable)
            arrMedal.add(R.drawable.ic_medal_15k_daily_disable)
            arrMedal.add(R.drawable.ic_medal_20k_daily_disable)


        } else if(strType==context.getString(R.string.total_days)) {

            arrMedal.add(R.drawable.ic_medal_5day_daily_disable)
            arrMedal.add(R.drawable.ic_medal_10day_daily_disable)
            arrMedal.add(R.drawable.ic_medal_15day_daily_disable)
            arrMedal.add(R.drawable.ic_medal_20day_daily_disable)


        } else if(strType==context.getString(R.string.total_distance)) {

            arrMedal.add(R.drawable.ic_medal_5km_daily_disable)
            arrMedal.add(R.drawable.ic_medal_10km_daily_disable)
            arrMedal.add(R.drawable.ic_medal_20km_daily_disable)
            arrMedal.add(R.drawable.ic_medal_40km_daily_disable)

        }
        return arrMedal
    }
    fun getAchievementCountByPlanName(context: Context, strType: String): java.util.ArrayList<AchievementCount> {
        // Thresholds are 12 step counts, 9 day counts or 11 distance values, each with a false
        // flag and index-aligned with the medal lists above. The distance values equal the numbers
        // in the km drawable names. An unmatched strType yields an empty list.
        var arrCount: java.util.ArrayList<AchievementCount> = java.util.ArrayList<AchievementCount>()

        if(strType==context.getString(R.string.daily_steps)){
            arrCount.add(AchievementCount(5000, false))
            arrCount.add(AchievementCount(10000,  false))
            arrCount.add(AchievementCount(15000,  false))
            arrCount.add(AchievementCount(20000,  false))
            arrCount.add(AchievementCount(25000,  false))
            arrCount.add(AchievementCount(30000,  false))
            arrCount.add(AchievementCount(35000,  false))
            arrCount.add(AchievementCount(40000,  false))
            arrCount.add(AchievementCount(45000,  false))
            arrCount.add(AchievementCount(50000,  false))
            arrCount.add(AchievementCount(55000,  false))
            arrCount.add(AchievementCount(60000,  false))

        } else if(strType==context.getString(R.string.total_days)) {
            arrCount.add(AchievementCount(5,  false))
            arrCount.add(AchievementCount(10,  false))
            arrCount.add(AchievementCount(15,  false))
            arrCount.add(AchievementCount(20,  false))
            arrCount.add(AchievementCount(40,  false))
            arrCount.add(AchievementCount(80,  false))
            arrCount.add(AchievementCount(120,  false))
            arrCount.add(AchievementCount(320,  false))
            arrCount.add(AchievementCount(365,  false))

        } else if(strType==context.getString(R.string.total_distance)) {
            arrCount.add(AchievementCount(5,  false))
            arrCount.add(AchievementCount(10,  false))
            arrCount.add(AchievementCount(20,  false))
            arrCount.add(AchievementCount(40,  false))
            arrCount.add(AchievementCount(80,  false))
            arrCount.add(AchievementCount(320,  false))
            arrCount.add(AchievementCount(640,  false))
            arrCount.add(AchievementCount(1280,  false))
            arrCount.add(AchievementCount(2560,  false))
            arrCount.add(AchievementCount(5120,  false))
            arrCount.add(AchievementCount(6000,  false))
        }
        return arrCount
    }



     fun convertThousandToK(number: Int): String {
        // Integer division truncates: 1500 gives "1k", 2500 gives "2k" and 1,500,000 gives "1m".
        val numberDivided = number / 1000000
        // abs makes negative numbers shorten too, so -2500 gives "-2k". Values from -999 to 999
        // come back unchanged as plain digits.
        if (abs(numberDivided) >= 1) return "${numberDivided}m"
        val newNumberDivided = number / 1000
        return if (abs(newNumberDivided) >= 1) "${newNumberDivided}k" else number.toString()
    }

    fun showToast(context: Context, strMessage: String) {
        // A Toast must be shown from a thread with a Looper, normally the main thread.
        Toast.makeText(context,strMessage, Toast.LENGTH_LONG).show()
    }

    // Save a snapshot of the view and share it, optionally to a specific app
    @Throws(IOException::class)
    fun createViewBitmap(view: View,context: Context, isHideView: Boolean, shareType: String): Bitmap {
        var file: File? =null
        val MY_DIR = "My Temp Files"

        // Captures the view through its drawing cache, writes it as a PNG, and opens a share
        // chooser. The Bitmap returned is the one taken from the view's drawing cache.
        view.setDrawingCacheEnabled(true);

        if (isHideView) {
            // A view that is hidden or not yet laid out has no size. Measuring with UNSPECIFIED
            // specs lets it take its natural size, and the layout call below places it at (0, 0)
            // with that size before the cache is built.
            view.measure(View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                ))
        }
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache(true)
        var bitmap: Bitmap = view.getDrawingCache()
        val myDir = File(context.cacheDir.toString() + File.separator + MY_DIR)
        if (!myDir.exists())
            myDir.mkdirs()
        // The file name is fixed, so each call overwrites the previous snapshot in the cache
        // subfolder.
        file =File(myDir.path, "/filename.png")
        val fOut = FileOutputStream(file)
        // PNG is lossless, so the quality argument has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 10, fOut)
        fOut.close()
        //Once the file is stored, it is shared through the FileProvider.
        val imageUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file!!
        )
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content URI from
        // getUriForFile. That call needs a provider declared with authority packageName +
        // ".provider" whose paths cover the cache subfolder, and otherwise throws
        // IllegalArgumentException. FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity
        // context.
        val share = Intent(Intent.ACTION_SEND)
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.putExtra(Intent.EXTRA_STREAM, imageUri)
        share.type = "image/png"
        // setPackage narrows the send to one app package. Any other shareType leaves the chooser
        // open to every app that accepts "image/png".
        when (shareType) {
            "share_fb" -> {
                //Target Facebook App
                share.setPackage("com.facebook.katana")
            }
            "share_wp" -> {
                //Target Whatsapp App
                share.setPackage("com.whatsapp")
            }
            "share_insta" -> {
                //Target Instagram App
                share.setPackage("com.instagram.android")
            }

        }
        context.startActivity(Intent.createChooser(share, "Send Using"))
        return bitmap
    }

    // Calculate system of measurement to centimeter
    fun convertFeetAndInchesToCentimeter(feet: String?, inches: String?): Double {
        // Blank or null parts count as 0, so 5 ft and 10 in give 152.4 + 25.4 = 177.8 cm. A part
        // that is not a number is logged and left at 0, but a feet value parsed before a failing
        // inches value is kept.
        var feetValue: Double = 0.0
        var inchesValue: Double = 0.0
        try {
            if (feet != null && feet.trim { it <= ' ' }.isNotEmpty()) {
                feetValue =feet.trim { it <= ' ' }.toDouble()
            }
            if (inches != null && inches.trim { it <= ' ' }.isNotEmpty()) {
                inchesValue =inches.trim { it <= ' ' }.toDouble()
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return feetValue *30.48+ inchesValue *2.54
    }

    // convert centimeter to feet and inches
    fun convertCmToFeetInches(cm: Int, isFeet: Boolean): String = convertCmToFeetInches(cm.toDouble(), isFeet)

    @Throws(NumberFormatException::class)
    fun convertCmToFeetInches(cm: Double, isFeet: Boolean): String {
        // Feet are the whole feet in the rounded inches, and inches the rounded remainder. 177.8 cm
        // gives 177.8 / 2.54 = 70 in, so 5 ft and 10 in; 182.8 cm gives 72 in, so 6 ft and 0 in.
        val feet = (cm / 2.54).roundToInt() / 12
        // For non-negative cm, the inches result is always 0 to 11. When the total rounds up to a
        // whole foot, as 71.6 in rounds to 72 and so 6 ft, the remainder 71.6 - 72 = -0.4 rounds
        // to 0.
        val inches = (cm / 2.54 - 12 * feet).roundToInt()
        Log.e("TAG", "convertCmToFeetInches:::Feet Inch " + feet + "  " + inches)
        // One call yields only one part, so a caller needing both makes two calls with the same
        // cm.
        return if (isFeet) feet.toString() else inches.toString()
    }
    // Convert between kilograms and pounds
    fun convertKgAndLbs(currentValue: Int, isKg: Boolean): Int {
        var convertedValue =0
        // isKg true divides, treating the input as pounds: 150 gives 68 kg. false multiplies, so
        // 68 gives 149.91, rounded to 150 lb.
        convertedValue = if (isKg) {
            (currentValue / 2.2046226218).roundToInt()
        } else {
            (currentValue * 2.2046226218).roundToInt()
        }
        return convertedValue
    }

    fun formatTimeMillis(time: Long, pattern: String): String? {
        // Formats in the default time zone with English names.
        return SimpleDateFormat(pattern, Locale.US).format(Date(time))

    }

    fun parseTimeStringLong(time: String, pattern: String): Date? {
        val formatter = SimpleDateFormat(pattern, Locale.US)
        // On a ParseException, the current time is returned in place of a parsed date.
        var date = Date()
        try {
            date = formatter.parse(time)
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        return date
    }

    fun getShortDayName(dayNo: String): String {
        var strShortDayName: String = ""
            // The numbers follow Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday. Any
            // other string, including "01", returns an empty string.
            if(dayNo=="1"){
                strShortDayName = "Sun"
            }else if (dayNo=="2"){
                strShortDayName="Mon"
            }else if (dayNo=="3"){
                strShortDayName="Tue"
            }else if (dayNo=="4"){
                strShortDayName="Wed"
            }else if (dayNo=="5"){
                strShortDayName="Thu"
            }else if (dayNo=="6"){
                strShortDayName="Fri"
            }else if (dayNo=="7"){
                strShortDayName="Sat"
            }

        return strShortDayName
    }


    // Whether the selected unit is kg/km
    fun isSelectedUnitKg(context: Context): Boolean {
        // An unset preference counts as metric, so a fresh install shows km.
        return Util.getPref(context, "SELECTED_UNIT_KG", true)
    }

    // Distance for the given steps in km or miles
    fun getDistanceInKmAndMileFromSteps(context: Context,steps: String, isWithString: Boolean=true): String? {
        var strKmRun = ""
        try {
            // steps must be decimal digits; otherwise toLong throws NumberFormatException, which
            // is caught and yields an empty string. Both branches start from getDistanceRun's
            // two-decimal km string: "10000" gives 7.8, shown as "7.8 km", or 7.8 × 0.621371 =
            // 4.8467 miles, shown as "4.85 mile". isWithString false leaves only the number.
            if(isSelectedUnitKg(context)) {
                val km: Float = getDistanceRun(steps.toLong()).toFloat()
                strKmRun = if (isWithString) {
                    val decimalFormat: NumberFormat =
                        DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))
                    val strValue = decimalFormat.format(km)
                    strValue + " km"
                } else {
                    DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(km)
                }
            }else{
                var miles= convertKmsToMiles(getDistanceRun(steps.toLong()).toFloat())
                strKmRun = if (isWithString) {
                    val decimalFormat: NumberFormat =
                        DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))
                    val strValue = decimalFormat.format(miles)
                    strValue + " mile"
                } else {
                    DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(miles)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return strKmRun

    }

    fun getDistanceFromKm(context: Context, kmDistance: Double): Double {
        var newDistance: String
        var mDistance=kmDistance
        // In imperial mode it is converted first. Both are rounded to two decimals through a
        // string round-trip, so summed distances show as 8.97, not 8.969999999999999.
        if (!isSelectedUnitKg(context)){
            // For example, 10 km becomes 6.21371 miles and then 6.21 after the rounding below.
            mDistance = convertKmsToMiles(kmDistance.toFloat()).toDouble()
        }
        with(DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))) {
            newDistance = this.format(mDistance)
        }
        return newDistance.toDouble()
    }
    fun getDistanceType(context: Context):String{
       // Returns only the label; the numbers themselves are converted by getDistanceFromKm and
       // getDistanceInKmAndMileFromSteps using the same preference.
       return if(isSelectedUnitKg(context)){
            context.resources.getString(R.string.km)
        }else{
            context.resources.getString(R.string._miles)
        }
    }

    // The unit a chart type's values are shown in: kcal, km or miles, minutes, glasses.
    fun getChartUnit(context: Context, chartType: String): String = when (chartType) {
        // The keys are localized strings, so chartType must come from the same resources. An
        // unknown type is returned unchanged as its own unit.
        context.getString(R.string.calories) -> context.getString(R.string.kcal)
        context.getString(R.string.distance) -> getDistanceType(context)
        context.getString(R.string.times) -> context.getString(R.string.minutes)
        context.getString(R.string.water) -> context.getString(R.string.glasses)
        else -> chartType
    }

    // A sleep total held as hours + minutes / 100 (7 h 30 is 7.30), shown as "7 h 30 m".
    fun formatSleepHours(total: Double): String {
        // Rounds to two decimals first, so 7.3 becomes "7.30" and gives 30 minutes. toInt strips a
        // leading zero, so "8.05" prints as 5 m.
        val parts = String.format(Locale.US, "%.2f", total).split(".")
        return "${parts[0]} h ${parts[1].toInt()} m"
    }

    fun isLogin(context: Context):Boolean{
        // An unset preference means not logged in.
        return Util.getPref(context, "IS_LOGIN", false)

    }

    fun convertKmsToMiles(kms: Float): Float {
        // Computes the product in Double and narrows it back to Float, so 5 km gives about
        // 3.106855 miles.
        return (kms * .621371).toFloat()
    }

    fun getTimeMillisFromDate(date: String, format: String): Long {
        // A parse failure throws ParseException to the caller. The text is read in the default
        // time zone, so "dd/MM/yyyy" input gives local midnight, comparable with today.
        var sdf = SimpleDateFormat(format, Locale.US)
        var mDate = sdf.parse(date)
        var timeMillis = mDate.time
        Log.e("TAG", "getTimeMillisFromDate:===>>  " + timeMillis)
        return timeMillis
    }

    fun isNetworkAvailable(context: Context): Boolean {
        // Checks the transport type only, not whether the network actually reaches the internet.
        // Reading network state needs the ACCESS_NETWORK_STATE permission.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android M on, the active Network and its capabilities are used, and a null at
        // either step means no connection. Older versions fall back to NetworkInfo.isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkInfo = connectivityManager.activeNetwork ?: return false
            val actNw = connectivityManager.getNetworkCapabilities(networkInfo) ?: return false
            return when {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            return networkInfo.isConnected
        }
    }
    fun transparentStatusBar(window: Window) {
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the status bar. The
        // translucent flag is cleared before the colour is set because a translucent status bar
        // does not use statusBarColor.
        val systemUiVisibilityFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.decorView.systemUiVisibility = systemUiVisibilityFlags
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false, window)
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun setWindowFlag(bits: Int, on: Boolean, window: Window) {
        // Sets the bits with OR when on and clears them with AND-NOT when off. Assigning
        // attributes back is what applies the change to the window.
        val layoutParams = window.attributes
        if (on) {
            layoutParams.flags = layoutParams.flags or bits
        } else {
            layoutParams.flags = layoutParams.flags and bits.inv()
        }
        window.attributes = layoutParams
    }
    // Send feedback/contact message
    fun contactUs(context: Context) {
        // Tries one specific mail app first. If it is not installed, startActivity throws, and a
        // generic ACTION_SEND with the same recipient and subject is started only when some
        // activity resolves it, so nothing opens when none can.
        val packageName = "com.google.android.gm"
        try {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "plain/text"
            emailIntent.setPackage(packageName)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@contact.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.app_name))
            context.startActivity(emailIntent)
        } catch (exception: Exception) {
            // Gmail not available
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "*/*"
            shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@contact.example"))
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.app_name))
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(shareIntent)
            }
        }
    }

    fun openUrl(context: Context, strUrl: String) {
        try {
            // If no app handles the URL directly, the ActivityNotFoundException is caught and the
            // same intent is started again through a chooser.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)), null))
        }
    }
    // Walking time for the given steps as HH:MM:SS
    fun getHHMMSSFromSteps(steps: Int): String? {
        // (steps * 60) / 100 is integer division, so the seconds are already whole before
        // roundToInt. 12345 steps gives 7407 s, which is 2 h 3 min 27 s, "02:03:27"; 1000 steps
        // gives "00:10:00".
        val seconds: Double = ((steps * 60) / 100).toDouble()
        val totalSeconds = seconds.roundToInt()
        val totalSecs = totalSeconds % 60
        val totalMins = totalSeconds / 60 % 60
        val totalHrs = totalSeconds / 60 / 60
        var hoursValue: String =""
        hoursValue = if (totalHrs < 10) {
            "0$totalHrs"
        } else {
            totalHrs.toString()
        }
        val minValue: String = if (totalMins < 10) {
            "0$totalMins"
        } else {
            totalMins.toString()
        }
        var secValue: String ="";
        secValue = if (totalSecs < 10) {
            "0$totalSecs"
        } else {
            totalSecs.toString()
        }
        val str: String = "$hoursValue:$minValue:$secValue"
        println("$hoursValue:$minValue:$secValue")
        return str
    }

    fun openAppSetting(context: Context, isFromMain: Boolean =false) {
        // Both branches cast to Activity, so any other Context throws ClassCastException. true
        // opens this app's details page in system settings; false opens the main settings screen
        // with request code 0.
        if(isFromMain){
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:" + context.getPackageName())
            intent.setData(uri)
            (context as Activity).startActivity(intent)
        }else{
            (context as Activity).startActivityForResult(Intent(Settings.ACTION_SETTINGS),0)
        }
    }

    fun isBatteryOptimizationAllow(activity: Activity): Boolean {
        val packageName: String  =  activity.getPackageName()
        // Returns true when the app is exempt from battery optimizations on M and later, and
        // always true before M, where the check does not exist; otherwise it returns false.
        val pm  : PowerManager?  = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (pm!!.isIgnoringBatteryOptimizations(packageName))
                return true
        } else {
            return true
        }
        return false
    }

    // Last sync date and time
    fun getLastSyncDateAndTime(context: Context) :String{
        var strFormatDate: String=""
        // The empty default stands for an unset preference. A stored value of the year plus
        // "-03-05 16:30:00" becomes "Mar 05, 04:30 PM".
        var lastSyncDate: String = getPref(context, "LAST_SYNC_DATE", "")!!
        Log.e("TAG", "getLastSyncDateAndTime:lastSyncDate==>>  " + lastSyncDate)
        if (lastSyncDate !="") {

            // Same argument order as above: the stored "yyyy-MM-dd HH:mm:ss" value is the input
            // and "MMM dd, hh:mm a" is the output. An empty or unset preference skips formatting
            // and returns "".
            strFormatDate=convertToCustomFormat(lastSyncDate,"MMM dd, hh:mm a","yyyy-MM-dd HH:mm:ss")

        }
        return strFormatDate
    }


    fun isPurchased(context: Context): Boolean {
        // An unset preference means not purchased.
        return getPref(context,"pref_key_purchase_status", false)
    }

}
