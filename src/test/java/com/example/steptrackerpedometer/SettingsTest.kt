/*
 * Robolectric tests for the settings tab of MainActivity, the language list, the daily step
 * reminder and Util's unit conversions. The helpers settings, sheet, pick and tap open the tab,
 * tap a row to open its bottom sheet, turn its pickers and save. The tests then read the row texts
 * and the values stored through Util preferences, which the rest of the app reads. Reminder tests
 * go from ReminderActivity's day dialog and MaterialTimePicker to the stored JSON string and to
 * the alarm the shadow AlarmManager holds, and fire AlarmReceiver either directly or through a
 * boot broadcast. restore resets the default locale after each test, because one test switches it
 * to France.
 */
package com.example.steptrackerpedometer

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.activity.ReminderActivity
import com.example.steptrackerpedometer.alarm.AlarmReceiver
import com.example.steptrackerpedometer.fragment.SettingFragment
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.LocaleHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.timepicker.MaterialTimePicker
import np.com.susanthapa.curved_bottom_navigation.CurvedBottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** Issue 12: the settings tab (page 3 of MainActivity), the language and the daily step reminder. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Locale.setDefault changes the whole JVM, so it is put back after every test.
     */
    @After
    fun restore() = Locale.setDefault(Locale.US)

    /**
     * Runs main-looper work that falls due within 50 ms of simulated time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun settings(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 3 of the curved bottom navigation is the settings page.
        main.findViewById<CurvedBottomNavigationView>(R.id.nav_view).getChildAt(3).performClick()
        idle()
        return main
    }

    /**
     * The settings fragment's root view; first throws when no SettingFragment is attached, so
     * settings must run before this.
     */
    private fun view(main: MainActivity) = main.supportFragmentManager.fragments.first { it is SettingFragment }.requireView()

    private fun row(main: MainActivity, id: Int) = view(main).findViewById<TextView>(id).text.toString()

    private fun sheet(main: MainActivity, rowId: Int): BottomSheetDialog {
        view(main).findViewById<View>(rowId).performClick()
        idle()
        // Tapping a row is expected to show a BottomSheetDialog; the cast fails if anything else
        // is the latest dialog.
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    /** Checks the value the picker opens with, then turns it as a finger would (value and listener). */
    private fun BottomSheetDialog.pick(id: Int, was: Int, value: Int) {
        val picker = findViewById<NumberPicker>(id)!!
        assertEquals("stored value shown", was, picker.value)
        // Setting value from code does not call the change listener, so the listener is called by
        // hand with the old and new values, as a user scroll would report them.
        picker.value = value
        shadowOf(picker).onValueChangeListener.onValueChange(picker, was, value)
    }

    private fun BottomSheetDialog.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun eachRowOpensWithTheStoredValueAndSavesTheNewOne() {
        // Stored female, Monday, sensitivity 20 and height 170 cm are the values the sheets must
        // open with; sensitivity 20 reads as Low.
        Util.setPref(app, "SELECTED_GENDER", app.getString(R.string.female))
        Util.setPref(app, "SELECTED_FIST_DAY", app.getString(R.string.monday))
        Util.setPref(app, "SELECTED_SENSITIVITY_NUMBER", 20)
        Util.setPref(app, "SELECTED_HEIGHT_NUMBER", 170)
        val main = settings()
        assertEquals("Low", row(main, R.id.txtSettingSensitivity))

        // Switching to lbs, ft, mile rewrites the weight and height rows: 170 cm shows as 5 ft 7
        // in, and the weight shows as 165 lbs, matching the 75 the weight picker opens with.
        sheet(main, R.id.llUnit).tap(R.id.llLbsFtMile)
        assertEquals("lbs, ft, mile", row(main, R.id.txtSettingUnit))
        assertEquals("165 lbs", row(main, R.id.txtSettingWeight))
        assertEquals("5 ft 7 in", row(main, R.id.txtSettingHeight))

        sheet(main, R.id.llWeight).apply {
            // The kg/lb picker opens on 2 after the switch to pounds and is turned to 1, so 72 is
            // saved as kg while the unit row keeps lbs, ft, mile.
            pick(R.id.pickerWeightKgLb, 2, 1)
            pick(R.id.pickerWeightNumber, 75, 72)
            tap(R.id.txtWeightSave)
        }
        sheet(main, R.id.llHeight).apply {
            // In feet mode the two pickers show 170 cm as 5 ft 7 in; txtCentimeter switches the
            // sheet to the centimetre picker, which opens on 170.
            assertEquals(listOf(5, 7), listOf(R.id.pickerHeightNumberFeet, R.id.pickerHeightNumberInch).map { findViewById<NumberPicker>(it)!!.value })
            tap(R.id.txtCentimeter)
            pick(R.id.pickerHeightNumberCm, 170, 180)
            tap(R.id.txtHeightSave)
        }
        sheet(main, R.id.llGender).apply {
            assertTrue("female shown", findViewById<View>(R.id.imgFemaleKid)!!.background != null)
            tap(R.id.cardMaleKid)
            tap(R.id.txtGenderSave)
        }
        sheet(main, R.id.llBirthday).apply {
            // The year picker's value is the year minus 1959, so 31 stands for 1990 and 26 for
            // 1985; with day 2 and month 3 the row reads March 2,1985.
            pick(R.id.pickerNumberDate, 15, 2)
            pick(R.id.pickerNumberMonth, 1, 3)
            pick(R.id.pickerNumberYear, 1990 - 1959, 1985 - 1959)
            tap(R.id.txtDOBSave)
        }
        sheet(main, R.id.llStepGoal).apply {
            // The goal picker counts in steps of 500: 20 is 10000 and 24 is 12000.
            pick(R.id.pickerStepsGoalNumber, 10000 / 500, 12000 / 500)
            tap(R.id.txtGoalSave)
        }
        sheet(main, R.id.llFirstDayOfWeek).apply {
            // The stored Monday opens as 3; turning the picker to 2 saves Sunday.
            pick(R.id.pickerFirstDayWeek, 3, 2)
            tap(R.id.txtDaySave)
        }
        sheet(main, R.id.llStepLength).apply {
            pick(R.id.pickerCmNumberLength, 50, 70)
            tap(R.id.txtLengthSave)
        }
        // The battery row's button starts the system request to ignore battery optimisations.
        sheet(main, R.id.llBatteryPermission).tap(R.id.txtUpdateSetting)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(main).nextStartedActivity.action)
        sheet(main, R.id.llSensitivity).apply {
            // Sensitivity is a seek bar: the stored 20 shows as Low, and 80 saves as High.
            val bar = findViewById<SeekBar>(R.id.progressVolume)!!
            assertEquals(20, bar.progress)
            bar.progress = 80
            tap(R.id.txtSensitivitySave)
        }

        assertEquals(listOf("72 kg", "180 cm", "Male", "March 2,1985", "12000", "lbs, ft, mile", "Sunday", "70 cm", "High"),
            listOf(R.id.txtSettingWeight, R.id.txtSettingHeight, R.id.txtSettingGender, R.id.txtSettingDOB, R.id.txtSettingStepsGoal,
                R.id.txtSettingUnit, R.id.txtFirstDay, R.id.txtSettingStepsLength, R.id.txtSettingSensitivity).map { row(main, it) })
        // what the rest of the app reads
        assertEquals(listOf(72, 180, 70), listOf("SELECTED_WEIGHT_NUMBER", "SELECTED_HEIGHT_NUMBER", "SELECTED_HEIGHT_NUMBER_LENGTH").map { Util.getPref(app, it, 0) })
        // The goal read by the rest of the app is the 12000 just saved.
        assertEquals(12000, Util.getDailyGoals(app))
        // With the mile unit kept, 10000 steps read as 4.85 mile, the 7.8 km of
        // unitConversionRules expressed in miles.
        assertEquals("4.85 mile", Util.getDistanceInKmAndMileFromSteps(app, "10000"))
        assertEquals(app.getString(R.string._miles), Util.getDistanceType(app))
    }

    @Test
    fun heightAndStepLengthInCentimetresSaveUnchanged() {
        // Saving both sheets untouched must store the centimetre values exactly as they were, 171
        // and 65, with no change on the way back.
        Util.setPref(app, "SELECTED_HEIGHT_NUMBER", 171)
        Util.setPref(app, "SELECTED_HEIGHT_NUMBER_LENGTH", 65)
        val main = settings()
        sheet(main, R.id.llHeight).apply {
            assertEquals(171, findViewById<NumberPicker>(R.id.pickerHeightNumberCm)!!.value)
            tap(R.id.txtHeightSave)
        }
        sheet(main, R.id.llStepLength).apply {
            assertEquals(65, findViewById<NumberPicker>(R.id.pickerCmNumberLength)!!.value)
            tap(R.id.txtLengthSave)
        }
        assertEquals(listOf(171, 65), listOf("SELECTED_HEIGHT_NUMBER", "SELECTED_HEIGHT_NUMBER_LENGTH").map { Util.getPref(app, it, 0) })
    }

    @Test
    fun languageSearchFindsFrenchAndChoosingItRestartsInFrench() {
        val main = settings()
        val sheet = sheet(main, R.id.llLanguage)
        val list = sheet.findViewById<RecyclerView>(R.id.rvLanguage)!!
        val search = sheet.findViewById<EditText>(R.id.edtFindLang)!!
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        fun title(v: View) = v.findViewById<TextView>(R.id.txtLanguageTitle).text.toString()
        // Sets the search text, then polls up to 200 times, sleeping 10 ms of real time and idling
        // the looper in between, so filtering done off the main looper can finish; it fails if
        // until never holds.
        fun type(text: String, until: () -> Boolean) {
            search.setText(text)
            repeat(200) { if (until()) return; Thread.sleep(10); idle() }
            throw AssertionError("search for $text")
        }
        // nothing stored yet: English is the selected row
        type("engl") { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertEquals("English", title(rows()[0]))
        // imgDone marks the selected language row.
        assertEquals(View.VISIBLE, rows()[0].findViewById<View>(R.id.imgDone).visibility)

        // fr may match up to three languages; French must be among the visible rows.
        type("fr") { list.adapter!!.itemCount in 1..3 && rows().any { title(it) == "French" } }
        rows().first { title(it) == "French" }.findViewById<View>(R.id.llLanguageMain).performClick()
        idle()
        // The choice is stored under its English label, after which MainActivity starts itself
        // again and finishes.
        assertEquals("French", Util.getPref(app, "preference_selected_language", ""))
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(main.isFinishing)
        // The new activity reads the stored language, so its configuration locale is fr.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("fr", again.resources.configuration.locales[0].language)
    }

    /** Picks the days in the days dialog, then the time (07:45) on the time picker through its keyboard mode. */
    private fun chooseReminder(screen: ReminderActivity, days: List<String>, hour: String = "7", minute: String = "45") {
        // The days dialog lists Sunday to Saturday and clicking an item toggles it; the test
        // expects all seven to start checked, so clicking each unwanted day leaves only the wanted
        // ones.
        screen.findViewById<View>(R.id.llRepeatTime).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val names = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
        names.forEachIndexed { i, name ->
            if (name !in days) dialog.listView.performItemClick(dialog.listView.getChildAt(i), i, i.toLong())
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        screen.findViewById<View>(R.id.llDailySetReinder).performClick()
        // the picker's clock face takes long to lay out here: its views are used without a layout pass
        screen.supportFragmentManager.executePendingTransactions()
        // fragment_tag is the tag ReminderActivity shows its time picker under.
        val picker = screen.supportFragmentManager.findFragmentByTag("fragment_tag") as MaterialTimePicker
        val dialogView = picker.requireDialog().window!!.decorView
        // The mode button switches the picker to keyboard input, whose hour and minute text fields
        // then take the time directly.
        dialogView.findViewById<View>(lib("material_timepicker_mode_button")).performClick()
        fun field(name: String) = dialogView.findViewById<ViewGroup>(lib(name)).findViewById<EditText>(lib("material_timepicker_edit_text"))
        field("material_hour_text_input").setText(hour)
        field("material_minute_text_input").setText(minute)
        dialogView.findViewById<View>(lib("material_timepicker_ok_button")).performClick()
        idle()
    }

    /**
     * The Material library's view ids are part of the app's resources, so they are looked up by
     * name in the app package.
     */
    private fun lib(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /**
     * Epoch millis of the next time the HH:mm time comes: today if it is still ahead, otherwise
     * tomorrow. At 08:00, next("07:45") is tomorrow at 07:45; at exactly 07:45:00.000 it is also
     * tomorrow, since at.after(now) is false.
     */
    private fun next(time: String = "07:45"): Long {
        val now = Calendar.getInstance()
        val at = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, time.take(2).toInt()); set(Calendar.MINUTE, time.takeLast(2).toInt())
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        if (!at.after(now)) at.add(Calendar.DATE, 1)
        return at.timeInMillis
    }

    /** The next alarm set through the given context's alarm manager. */
    private fun alarm(context: android.content.Context = app) = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm

    @Test
    fun reminderForMonWedFriSetsTheAlarmForTheNext0745() {
        val main = settings()
        // The reminder row starts ReminderActivity, which is then built from that intent.
        view(main).findViewById<View>(R.id.llReminder).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(ReminderActivity::class.java, intent).setup().get()
        chooseReminder(screen, listOf("Monday", "Wednesday", "Friday"))
        assertEquals("Mon, Wed, Fri", screen.findViewById<TextView>(R.id.txtSelectedDays).text.toString())
        screen.findViewById<View>(R.id.txtSaveBtn).performClick()
        idle()

        // Days are stored as Calendar day numbers with Sunday as 1, so Mon, Wed, Fri become 2,4,6.
        assertEquals(reminder("2,4,6"), Util.getPref(app, "preference_selected_reminder", ""))
        val alarm = alarm(screen)!!
        // A daily repeating RTC_WAKEUP alarm; the trigger is compared within 999 ms because the
        // test and the app read the clock at slightly different moments.
        assertEquals(listOf(AlarmManager.RTC_WAKEUP.toLong(), AlarmManager.INTERVAL_DAY), listOf(alarm.type.toLong(), alarm.interval))
        assertEquals(next().toDouble(), alarm.triggerAtTime.toDouble(), 999.0)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        shadowOf(main).clearNextStartedActivities()
        // Leaving for tab 0 and coming back to tab 3 makes the settings tab show the saved time
        // and days.
        main.findViewById<CurvedBottomNavigationView>(R.id.nav_view).getChildAt(0).performClick()
        main.findViewById<CurvedBottomNavigationView>(R.id.nav_view).getChildAt(3).performClick()
        idle()
        assertEquals("7:45 AM", row(main, R.id.txtSatedTimer))
        assertEquals("Mon, Wed, Fri", row(main, R.id.txtSelectedDays))
    }

    @Test
    fun reminderOnTheHourOrAtMidnightKeepsThePickedZero() {
        // 12:00 AM is hour 0 and minute 0; the stored 8:30 must not replace either.
        for ((picked, time, shown) in listOf(Triple("9" to "00", "09:00", "9:00 AM"), Triple("12" to "00", "00:00", "12:00 AM"))) {
            // A stored 8:30 and no saved reminder are set again each round, so a zero hour or
            // minute that fell back to the stored value would show in the text or in the alarm.
            Util.setPref(app, "preference_selected_time_hour", 8)
            Util.setPref(app, "preference_selected_time_minutes", 30)
            Util.delPref(app, "preference_selected_reminder")
            val screen = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
            chooseReminder(screen, listOf("Monday"), picked.first, picked.second)
            assertEquals(shown, screen.findViewById<TextView>(R.id.txtSatedTimer).text.toString())
            screen.findViewById<View>(R.id.txtSaveBtn).performClick()
            idle()
            assertEquals(reminder("2", time), Util.getPref(app, "preference_selected_reminder", ""))
            assertEquals(next(time).toDouble(), alarm(screen)!!.triggerAtTime.toDouble(), 999.0)
        }
    }

    /** The reminder as ReminderActivity stores it. */
    private fun reminder(days: String, time: String = "07:45") = "{\"rId\":\"\",\"remindTime\":\"$time\",\"days\":\"$days\",\"isActive\":\"true\"}"

    /** Fires the reminder stored with the given days; true when a notification was posted. */
    private fun fire(days: String): Boolean {
        // Notifications are cleared first, so the result reflects only this call.
        val nm = app.getSystemService(NotificationManager::class.java)
        nm.cancelAll()
        Util.setPref(app, "preference_selected_reminder", reminder(days))
        // onReceive is called directly with Reminder_ID 1; the days it checks come from the stored
        // reminder string.
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).putExtra("Reminder_ID", "1"))
        return shadowOf(nm).allNotifications.isNotEmpty()
    }

    @Test
    fun reminderFiresOnlyOnItsDays() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the same numbering the stored days
        // use.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val others = (1..7).filter { it != today }
        // 2,4,6 fires only when today is one of those days; any list containing today fires, and
        // so does a single quoted day; the six other days and an empty string never fire.
        assertEquals(today in listOf(2, 4, 6), fire("2,4,6"))
        assertTrue(fire("${others[0]},$today"))
        assertTrue("one day, quoted", fire("'$today'"))
        assertEquals(false, fire(others.joinToString(",")))
        assertEquals("no days", false, fire(""))
    }

    @Test
    fun alarmStartsAtTheNextOccurrenceOfItsTime() {
        // One minute ago and one minute ahead: the past time moves to the same minute tomorrow,
        // while the future one stays today.
        for (minutes in listOf(-1, 1)) {
            val at = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }
            val expected = (at.clone() as Calendar).apply { if (minutes < 0) add(Calendar.DATE, 1) }.timeInMillis
            AlarmReceiver().setAlarm(app, at, 1)
            assertEquals(expected, alarm()!!.triggerAtTime)
        }
    }

    @Test
    fun bootSetsTheReminderAgain() {
        // Saved zero-padded in 24-hour form: 12:30 is half past noon.
        for (time in listOf("12:30", "06:40")) {
            Util.setPref(app, "preference_selected_reminder", reminder("2,4,6", time))
            // The boot broadcast is expected to set the alarm again from the stored reminder;
            // 12:30 checks that the hour is read in 24-hour form.
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            idle()
            assertEquals(next(time).toDouble(), alarm()!!.triggerAtTime.toDouble(), 999.0)
        }
    }

    @Test
    fun savingWithNoDayChosenKeepsTheTimeAndNoReminder() {
        Util.setPref(app, "preference_selected_time_hour", 7)
        Util.setPref(app, "preference_selected_time_minutes", 45)
        val screen = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
        // With no day chosen the days row reads Select days; saving still sets the 07:45 alarm but
        // stores no reminder, and a receiver intent with no Reminder_ID posts no notification.
        assertEquals("Select days", screen.findViewById<TextView>(R.id.txtSelectedDays).text.toString())
        screen.findViewById<View>(R.id.txtSaveBtn).performClick()
        idle()
        assertEquals("", Util.getPref(app, "preference_selected_reminder", ""))
        assertEquals(next().toDouble(), alarm(screen)!!.triggerAtTime.toDouble(), 999.0)
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        // A boot with no reminder saved must not crash the receiver.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
    }

    @Test
    fun unitConversionRules() {
        // Kg and lbs convert and round to whole numbers: 72 kg is 158.7 lbs, giving 159, and 159
        // lbs is 72.1 kg, giving 72.
        assertEquals(159, Util.convertKgAndLbs(72, false))
        assertEquals(72, Util.convertKgAndLbs(159, true))
        // The flag picks feet or inches: 180 cm is 70.87 in, shown as 5 ft 11 in, and 182.88 cm is
        // exactly 72 in, shown as 6 ft 0 in.
        assertEquals(listOf("5", "11"), listOf(true, false).map { Util.convertCmToFeetInches(180.0, it) })
        assertEquals(listOf("6", "0"), listOf(true, false).map { Util.convertCmToFeetInches(182.88, it) })
        // 5 ft 11 in is 71 in, and 71 times 2.54 is 180.34 cm.
        assertEquals(180.34, Util.convertFeetAndInchesToCentimeter("5", "11"), 1e-9)
        assertEquals("7.8 km", Util.getDistanceInKmAndMileFromSteps(app, "10000"))
        // With SELECTED_UNIT_KG false and false as the third argument, the miles figure comes
        // without its unit label.
        Util.setPref(app, "SELECTED_UNIT_KG", false)
        assertEquals("4.85", Util.getDistanceInKmAndMileFromSteps(app, "10000", false))
        // a language with a decimal comma (the French the language row sets) keeps the figures
        Locale.setDefault(Locale.FRANCE)
        // 7.8 km is 4.85 miles; the French decimal comma must change neither the number nor the
        // printed text.
        assertEquals(4.85, Util.getDistanceFromKm(app, 7.8), 1e-9)
        assertEquals("4.85 mile", Util.getDistanceInKmAndMileFromSteps(app, "10000"))
    }

    @Test
    fun languageLabelsMapToLocales() {
        // Stores or deletes the language label, then returns the locale LocaleHelper applies to a
        // context.
        fun localeFor(label: String?): Locale {
            if (label == null) Util.delPref(app, "preference_selected_language")
            else Util.setPref(app, "preference_selected_language", label)
            return LocaleHelper.setLocale(app).resources.configuration.locales[0]
        }
        assertEquals("en", localeFor(null).language)
        assertEquals("en", localeFor(app.getString(R.string.english_lang)).language)
        assertEquals("fr", localeFor("French").language)
        // Traditional Chinese needs both the zh language and the TW country, and Norwegian maps to
        // nb.
        assertEquals(Locale("zh", "TW"), localeFor(app.getString(R.string.chinese_traditional)))
        assertEquals("nb", localeFor(app.getString(R.string.norwegian)).language)
        assertEquals("zh", localeFor("Klingon").language)
    }
}
