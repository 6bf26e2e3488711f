/*
 * Drives the step tracker under Robolectric through its real entry points: launching MainActivity,
 * granting the activity-recognition permission, starting the SensorListener service from the
 * intent the app sent, and pushing fake step-counter readings into the shadow SensorManager.
 * Counts are then checked in three places: the DataHelper daily and hourly tables, the foreground
 * notification and the home and history screens. Static counters, ad flags and the default time
 * zone are shared across tests, so reset and restore put them back around each one. Helpers must
 * run in order: launchAndGrant sets main, sensor and service before feed, page, tapNav or
 * deleteWeek can be used.
 */
package com.example.steptrackerpedometer

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.activity.AchievementsActivity
import com.example.steptrackerpedometer.activity.ChartDetailActivity
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.activity.SleepActivity
import com.example.steptrackerpedometer.activity.WaterTrackerActivity
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.fragment.HistoryFragment
import com.example.steptrackerpedometer.fragment.HomeFragment
import com.example.steptrackerpedometer.fragment.ProfileFragment
import com.example.steptrackerpedometer.fragment.SettingFragment
import com.example.steptrackerpedometer.interfaces.FireADS
import com.example.steptrackerpedometer.trackerservice.Database
import com.example.steptrackerpedometer.trackerservice.SensorListener
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.google.firebase.auth.FirebaseAuth
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Counting steps, the home tab, MainActivity's pages and the history tab. */
@RunWith(RobolectricTestRunner::class)
class StepsTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var sensor: Sensor
    private lateinit var service: ServiceController<SensorListener>
    /**
     * Captured when the test instance is created, so restore can undo the zone switch in
     * newDayStartsAgainAtZero even when an assertion fails.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun reset() {
        // Static state: the service's counters start at 0 in a new process; ads are off and the
        // main tap counter at its start unless a test says otherwise.
        for ((name, zero) in listOf("steps" to 0, "lastSaveSteps" to 0, "lastSaveTime" to 0L)) {
            // Reflection writes null as the receiver, so these fields must be static. They persist
            // across tests in one JVM and would otherwise carry one test's baseline into the next.
            SensorListener::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, zero)
        }
        Constant.STATUS_ENABLE_DISABLE = Constant.DISABLE
        Constant.TOTAL_MAIN_COUNT = 1
        Constant.TOTAL_SUB_COUNT = 1
        // Each test starts with no signed-in Firebase user.
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun restore() {
        // Later tests compute dates in the machine's real zone again.
        TimeZone.setDefault(zone)
        Constant.STATUS_ENABLE_DISABLE = Constant.DISABLE
        Constant.TOTAL_MAIN_COUNT = 1
        Constant.TOTAL_SUB_COUNT = 1
    }

    /** MainActivity as a new user meets it: it asks for the permission, the user grants it. */
    private fun launchAndGrant(): MainActivity {
        // setup runs create, start and resume, so the permission request has already been made
        // when the next line reads it.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Granting in the shadow alone does not call back into the activity, so the result is
        // delivered by hand with the request code 101 used here.
        activity.onRequestPermissionsResult(101, arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The step-counter sensor is registered before the service is built below.
        sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(sensor)
        startService()
        return activity
    }

    /** Runs the service the way Android does for the start intent the app just sent. */
    private fun startService() {
        // Consumes the oldest start intent the shadow recorded, so each call takes the next start
        // the app made.
        val started = shadowOf(app).nextStartedService
        assertEquals(SensorListener::class.java.name, started.component!!.className)
        // The service is created and started with startId 1. Later restarts of the same controller
        // use ids 2 and 3.
        service = Robolectric.buildService(SensorListener::class.java, started).create().startCommand(0, 1)
    }

    /**
     * raw is the sensor's cumulative count since boot, not a delta. The tests expect the first
     * reading after a start to act only as a baseline.
     */
    private fun feed(raw: Int) {
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(raw.toFloat())).setTimestamp(1L).build())
        // Runs work the listener posted to the main thread before the test reads results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads today's total from the daily table for the current date in the current default zone.
     */
    private fun today(): Int = DataHelper(app).let { it.getTotalCountOfSteps(it.dailyRecordSteps, Util.getCurrentDate()) }

    /**
     * Returns null when no notification is posted under id 7837.
     */
    private fun notificationText(): String? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7837)
            ?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * Needs main to be set. It throws if no fragment of type T has been added yet.
     */
    private inline fun <reified T : Fragment> page(): T = main.get().supportFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * Relies on the nav view's children being in the same order as the pager's pages.
     */
    private fun tapNav(index: Int) {
        (main.get().findViewById<View>(R.id.nav_view) as android.view.ViewGroup).getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantedPermissionStartsServiceThatCountsToday() {
        launchAndGrant()
        // Reads the permissions declared in the merged manifest, not those granted.
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(requested.containsAll(listOf(Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_HEALTH)))
        feed(1000)
        feed(1250)
        // 1000 is the baseline, so 1250 adds 1250 - 1000 = 250.
        assertEquals(250, today())
        val hourly = DataHelper(app).getHourlyAllDataDateWise(Util.getCurrentDate())
        // Exactly one hourly row is expected, labelled with the current hour.
        assertEquals(listOf(Util.getCurrentTime() to 250), hourly.map { it.time to it.steps })
        assertEquals("250 total steps", notificationText())
        assertEquals(7837, shadowOf(service.get()).lastForegroundNotificationId)
    }

    @Test
    fun homeTabShowsTodayAgainstGoalAndThisWeek() {
        launchAndGrant()
        feed(1000)
        feed(1250)
        // Pausing and resuming makes the home fragment read the stored count again.
        main.pause().resume()
        val home = page<HomeFragment>().requireView()
        assertEquals("250", home.findViewById<TextView>(R.id.txtTotalSteps).text.toString())
        assertEquals("Step goal: 10,000", home.findViewById<TextView>(R.id.txtGoal).text.toString())
        // 250 of 10,000 is 2.5 percent, and the label is expected to show "2%".
        assertEquals("2%", home.findViewById<TextView>(R.id.txtAchievedGoal).text.toString())
        val ring = home.findViewById<CircularProgressBar>(R.id.circularProgressBar)
        assertEquals(250f to 10000f, ring.progress to ring.progressMax)
        assertEquals("250 Steps", home.findViewById<TextView>(R.id.txtTreadsDailySteps).text.toString())
        // This week runs Monday to Sunday and holds today, whatever the day.
        val week = Util.currentWeek
        val monday = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(week[0].strDate)!!
        // week[0] must parse as a Monday in the default zone.
        assertEquals(Calendar.MONDAY, Calendar.getInstance().apply { time = monday }.get(Calendar.DAY_OF_WEEK))
        val index = week.indexOfFirst { it.strDate == Util.getCurrentDate() }
        for (grid in listOf(R.id.gridDailyGoals, R.id.gridTreadsSteps)) {
            val adapter = home.findViewById<GridView>(grid).adapter
            assertEquals(7, adapter.count)
            val progress = (0 until 7).map {
                adapter.getView(it, null, home as android.view.ViewGroup).findViewById<CircularProgressBar>(
                    if (grid == R.id.gridDailyGoals) R.id.circularProgressBarDailyGoal else R.id.circularProgressBar).progress
            }
            // Only today's slot in each weekly grid holds the 250 steps. The other six slots show
            // 0.
            assertEquals((0 until 7).map { if (it == index) 250f else 0f }, progress)
        }
        // Today's tiles; the distance tile opens the distance chart in the unit chosen in settings.
        for (km in listOf(true, false)) {
            // true is expected to show kilometres, false miles.
            Util.setPref(app, "SELECTED_UNIT_KG", km)
            main.pause().resume()
            idle()
            val tiles = page<HomeFragment>().requireView().findViewById<RecyclerView>(R.id.rvHomeSteps)
            val shown = (0 until 4).map { tiles.findViewHolderForAdapterPosition(it)!!.itemView }
                .map { "${text(it, R.id.txtMainTitle)}: ${text(it, R.id.txtValue)} ${text(it, R.id.txtSubTitle)}" }
            // The expected values imply 0.04 kcal, 0.00078 km and 0.01 minutes per step. For 250
            // steps that is 10.0 kcal, 0.195 km shown as 0.19, about 0.12 miles, and 2.5 minutes
            // shown as 00:02.
            assertEquals(listOf("Steps: 250 Steps", "Calories: 10.0 kcal",
                if (km) "Distance: 0.19 km" else "Distance: 0.12 miles", "Time: 00:02 hrs:min"), shown)
            // Position 2 is the distance tile.
            tiles.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            val intent = shadowOf(main.get()).nextStartedActivity
            assertEquals(ChartDetailActivity::class.java.name, intent.component!!.className)
            assertEquals("Distance", intent.getStringExtra("chartTypeStep"))
        }
    }

    @Test
    fun pauseStopsTheCountAndResumeCountsAgain() {
        launchAndGrant()
        feed(1000)
        feed(1321)
        val startStop = page<HomeFragment>().requireView().findViewById<View>(R.id.llStartStop)
        // Twice in a day: paused at today's 321 (then 351), 200 steps walked while paused, 30 after.
        for (raw in listOf(1321, 1551)) {
            startStop.performClick()
            // The default passed to getPref is the opposite of the expected value, so a missing
            // key fails the check.
            assertFalse(Util.getPref(app, "is_service_running", true))
            assertEquals(SensorListener::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            // Destroys the service as Android would after the stop, so the reading fed next while
            // paused is not counted.
            service.destroy()
            feed(raw + 200)
            startStop.performClick()
            assertTrue(Util.getPref(app, "is_service_running", false))
            startService()
            // The step counter reports its count when the resumed service registers for it.
            feed(raw + 200)
            feed(raw + 230)
        }
        // 321 before the first pause, plus 30 after each of the two resumes: 321 + 30 + 30 = 381.
        assertEquals(381, today())
        assertEquals(381, DataHelper(app).getHourlyAllDataDateWise(Util.getCurrentDate()).last().steps)
        assertEquals("381 total steps", notificationText())
        main.pause().resume()
        assertEquals("381", page<HomeFragment>().requireView().findViewById<TextView>(R.id.txtTotalSteps).text.toString())
    }

    @Test
    fun repeatedStartsRunOneSyncLoopThatEndsWithTheService() {
        // Threads alive before launch are excluded, so only threads started by the service are
        // matched.
        val before = Thread.getAllStackTraces().keys
        launchAndGrant()
        // The hourly alarm starts the running service again.
        service.startCommand(0, 2).startCommand(0, 3)
        // A sync loop is recognised as a new thread with a frame in a method named startJob.
        fun loops() = Thread.getAllStackTraces().filter { (t, trace) -> t !in before && trace.any { it.methodName == "startJob" } }.keys
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to five seconds for the first loop to appear, then 300 ms more so any second
        // loop started by the extra starts can show up.
        while (loops().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        Thread.sleep(300)
        val started = loops()
        // Three start commands are expected to produce exactly one loop.
        assertEquals(1, started.size)
        service.destroy()
        // The loop must end within five seconds of the service being destroyed.
        started.first().join(5000)
        assertFalse(started.first().isAlive)
    }

    @Test
    fun newDayStartsAgainAtZero() {
        // Moving the zone from UTC-12 to UTC+14 turns the date over (the clock itself stays).
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"))
        launchAndGrant()
        feed(1000)
        feed(1250)
        val yesterday = Util.getCurrentDate()
        // UTC+14 is 26 hours ahead of UTC-12, so the date is always later than yesterday.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"))
        feed(1300)
        // The first reading of the new day becomes its baseline, so 1300 shows 0.
        assertEquals("0 total steps", notificationText())
        feed(1400)
        // 1400 - 1300 = 100 for the new day, while yesterday keeps its 250.
        assertEquals(100, today())
        assertEquals("100 total steps", notificationText())
        assertEquals(250, DataHelper(app).let { it.getTotalCountOfSteps(it.dailyRecordSteps, yesterday) })
    }

    @Test
    fun eachHomeCardOpensItsScreenOnEveryTap() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Makes the active network report a Wi-Fi transport while the cards are tapped.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val activity = launchAndGrant()
        // Each expected value is the class name followed by the chartTypeStep extra. Kotlin turns
        // a null on the right of + into "null", matching a missing extra at the assertion.
        val cards = listOf(
            R.id.cardDailyGoal to AchievementsActivity::class.java.name + null,
            R.id.cardTreadsSteps to ChartDetailActivity::class.java.name + app.getString(R.string.steps),
            R.id.cardTreadsCal to ChartDetailActivity::class.java.name + app.getString(R.string.calories),
            R.id.cardTreadsTimes to ChartDetailActivity::class.java.name + app.getString(R.string.times),
            R.id.cardTreadsWater to WaterTrackerActivity::class.java.name + null,
            R.id.cardTreadsSleep to SleepActivity::class.java.name + null
        )
        val home = page<HomeFragment>().requireView()
        // Twelve taps pass the ad counter's threshold (every 5th tap) twice.
        for (round in 0..1) for ((card, screen) in cards) {
            home.findViewById<View>(card).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen, intent.component!!.className + intent.getStringExtra("chartTypeStep"))
            // In the first round each opened screen is also created and resumed, so launching it
            // with that intent must not crash.
            if (round == 0) Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup()
        }
    }

    @Test
    fun adCounterOpensTheScreenAtItsThresholdInEveryAdState() {
        // No permission is granted here, because only the ad counter is exercised.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var opened = 0
        val fire = object : FireADS { override fun fireScreen() { opened++ } }
        // ads off; ads on but bought; ads on and unpaid (the ad fails to load, the screen opens).
        for ((ads, bought) in listOf(Constant.DISABLE to false, Constant.ENABLE to true, Constant.ENABLE to false)) {
            Constant.STATUS_ENABLE_DISABLE = ads
            Util.setPref(activity, "pref_key_purchase_status", bought)
            for (isMain in listOf(true, false)) {
                val taps = if (isMain) Constant.MAIN_CLICK_COUNT else Constant.SUB_CLICK_COUNT
                opened = 0
                // Every tap must reach fireScreen once, including the taps that pass the ad
                // threshold.
                repeat(taps) { CommonConstantAd.countMainSubAdFunction(activity, isMain, fire) }
                // Four seconds of main-looper time lets any delayed ad-failure path run before
                // counting.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
                // The message names the ad state, purchase flag and counter kind that failed.
                assertEquals("$ads $bought $isMain", taps, opened)
            }
        }
    }

    @Test
    fun bottomNavigationShowsEachPage() {
        launchAndGrant()
        val pager = main.get().findViewById<ViewPager>(R.id.view_pager)
        val pages = listOf(HomeFragment::class.java, HistoryFragment::class.java, ProfileFragment::class.java, SettingFragment::class.java)
        // Ends on Home, so every page is left at least once.
        for (i in listOf(1, 2, 3, 0)) {
            tapNav(i)
            assertEquals(i, pager.currentItem)
            // Exactly one fragment, the tapped page, is expected to be resumed.
            val shown = main.get().supportFragmentManager.fragments.filter { it.lifecycle.currentState == Lifecycle.State.RESUMED }
            assertEquals(listOf(pages[i]), shown.map { it.javaClass })
            assertTrue(shown[0].requireView().isShown)
        }
    }

    // ---- History ----

    private val dayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /** Day dayOfWeek (0 = Monday .. 6 = Sunday) of the week weeksBack weeks before this one. */
    private fun day(weeksBack: Int, dayOfWeek: Int): Calendar = Calendar.getInstance().apply {
        // (DAY_OF_WEEK + 5) % 7 maps Monday to 0 and Sunday to 6. On a Wednesday (4) that gives 2,
        // so the calendar moves back two days to Monday, then forward to the requested day.
        add(Calendar.DATE, dayOfWeek - 7 * weeksBack - (get(Calendar.DAY_OF_WEEK) + 5) % 7)
    }

    /**
     * Writes a daily row and an hourly row for the same day, pending sync, with calories, distance
     * and time worked out from steps by Util.
     */
    private fun addDay(day: Calendar, steps: Int, hour: String = "08 am") {
        // The full timestamp is 08:00 on that day, whatever hour label is passed.
        val full = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time) + " 08:00:00"
        val helper = DataHelper(app)
        helper.addUpdateDailySteps(steps, Util.getCaloriesFromStep(steps), Util.getDistanceRun(steps).toDouble(),
            Util.getTimeFromStep(steps), dayFormat.format(day.time), full, false, Constant.STATUS_SYNC_PENDING, 0)
        helper.addUpdateHourlySteps(steps, hour, dayFormat.format(day.time), full, false,
            Util.getDistanceRun(steps).toDouble(), Util.getCaloriesFromStep(steps), Util.getTimeFromStep(steps), 0)
    }

    /** Deletes the week at position index of the history list, as the user does. */
    private fun deleteWeek(index: Int) {
        tapNav(1)
        val history = page<HistoryFragment>().requireView()
        // The first click puts the list in delete mode. The second, after ticking, asks for
        // confirmation.
        history.findViewById<View>(R.id.imgDeleteDone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        historyRows()[index].findViewById<CheckBox>(R.id.historyCheckBox).performClick()
        history.findViewById<View>(R.id.imgDeleteDone).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The service is started again.
        assertEquals(SensorListener::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The service already exists, so the restart is delivered as another start command on the
        // same controller.
        service.startCommand(0, 2)
    }

    /** Rows for the two weeks before this one, oldest first as the app writes them. */
    private fun makePastWeeks() {
        // Two weeks back: Monday 4000 and Thursday 500, total 4500. One week back: Monday 2000 and
        // Sunday 3000, total 5000.
        addDay(day(2, 0), 4000)
        addDay(day(2, 3), 500)
        addDay(day(1, 0), 2000)
        addDay(day(1, 6), 3000)
    }

    private fun historyRows(): List<View> {
        val rv = page<HistoryFragment>().requireView().findViewById<RecyclerView>(R.id.rvHistoryParent)
        // Only rows currently laid out are returned, which is why the history tests use a
        // 2000dp-tall screen.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun weekHeader(weeksBack: Int): String {
        val f = SimpleDateFormat("MMM-dd", Locale.US)
        // For example "Mar-02 To Mar-08" for a week starting Monday 2 March.
        return f.format(day(weeksBack, 0).time) + " To " + f.format(day(weeksBack, 6).time)
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun historyShowsWeeksNewestFirstWithDaysAndTotals() {
        makePastWeeks()
        addDay(day(0, 0), 1000)
        // Built without the permission flow, so only rows already in the database are shown.
        Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }
        tapNav(1)
        val rows = historyRows()
        assertEquals(listOf(weekHeader(0), weekHeader(1), weekHeader(2)), rows.map { text(it, R.id.txtTodayDate) })
        // Week totals, newest first: 1000, then 2000 + 3000, then 4000 + 500.
        assertEquals(listOf("1000", "5000", "4500"), rows.map { text(it, R.id.txtTotalSteps) })
        // Inside a week, only days that have rows are listed, oldest first.
        val days = rows[1].findViewById<RecyclerView>(R.id.rvHistoryChild)
        val shown = (0 until days.childCount).map { days.getChildAt(it) }.map {
            listOf(R.id.txtWeekDate, R.id.txtWeekSteps, R.id.txtHistoryDistance, R.id.txtHistoryTime, R.id.txtHistoryCalories).map { id -> text(it, id) }
        }
        val f = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
        assertEquals(listOf(
            listOf(f.format(day(1, 0).time), "2000", "1.56", "00:20", "80"),
            listOf(f.format(day(1, 6).time), "3000", "2.34", "00:30", "120")), shown)
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun deletingOneWeekRemovesJustThatWeekAndCountingGoesOn() {
        makePastWeeks()
        val db = Database.getInstance(app)!!
        // A day row in the service's own Database for the week that will be deleted.
        db.insertNewDay(day(1, 0).timeInMillis, 700, dayFormat.format(day(1, 0).time))
        launchAndGrant()
        feed(1000)
        feed(1250)
        deleteWeek(1)
        // Week 1 is gone, and this week now holds only the 250 counted live.
        assertEquals(listOf(weekHeader(0), weekHeader(2)), historyRows().map { text(it, R.id.txtTodayDate) })
        assertEquals(listOf("250", "4500"), historyRows().map { text(it, R.id.txtTotalSteps) })
        val helper = DataHelper(app)
        for (d in listOf(day(1, 0), day(1, 6))) {
            val date = dayFormat.format(d.time)
            // Deleted days keep their rows, marked STATUS_DELETE with steps set to 0.
            assertEquals(listOf(Constant.STATUS_DELETE to 0), helper.getStepsDataDateWiseAllWithAllStatus(date).map { it.status to it.steps })
            assertEquals(listOf(Constant.STATUS_DELETE), helper.getHourlyStepsDateWiseAllWithAllStatus(date).map { it.status })
        }
        // After deletion, the service database returns Int.MIN_VALUE for that day.
        assertEquals(Int.MIN_VALUE, db.getSteps(day(1, 0).timeInMillis))
        // Today's count goes on from where it was.
        feed(1300)
        // 1300 - 1250 adds 50 to the 250 already counted.
        assertEquals(300, today())
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun afterDeletingThisWeekTodayCountsInOneRowAndThisHour() {
        // Today's rows were written in another hour; then this week is deleted and counting goes on.
        makePastWeeks()
        // Picks an hour label other than the current one, so the deleted row and the new count
        // fall in different hours.
        addDay(Calendar.getInstance(), 1000, if (Util.getCurrentTime() == "08 am") "09 am" else "08 am")
        launchAndGrant()
        deleteWeek(0)
        feed(1000)
        feed(1250)
        feed(1350)
        // The deleted 1000 is not added back: 1250 - 1000 + 1350 - 1250 = 350.
        assertEquals(350, today())
        val hourly = DataHelper(app).getHourlyAllDataDateWise(Util.getCurrentDate())
        // A single hourly row for the current hour holds all 350.
        assertEquals(listOf(Util.getCurrentTime() to 350), hourly.map { it.time to it.steps })
    }

    @Test
    fun aTickedWeekStaysWithItsWeekWhenTheListScrolls() {
        // Twelve weeks with totals 1000 to 1011. Only this week's total is 1000.
        for (weeksBack in 0..11) addDay(day(weeksBack, 0), 1000 + weeksBack)
        Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }
        tapNav(1)
        val history = page<HistoryFragment>().requireView()
        history.findViewById<View>(R.id.imgDeleteDone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Ticks this week, the top row.
        historyRows()[0].findViewById<CheckBox>(R.id.historyCheckBox).performClick()
        // Down the list a row at a time and back: rows come and go through recycled holders.
        repeat(24) { step ->
            history.findViewById<RecyclerView>(R.id.rvHistoryParent).scrollBy(0, if (step < 12) 130 else -130)
            shadowOf(Looper.getMainLooper()).idle()
            val shown = historyRows().map { text(it, R.id.txtTotalSteps) }
            val ticked = historyRows().filter { it.findViewById<CheckBox>(R.id.historyCheckBox).isChecked }
            // At each step, a visible row is ticked exactly when it shows 1000, so recycled
            // holders must not carry the tick to another week.
            assertEquals("step $step", shown.filter { it == "1000" }, ticked.map { text(it, R.id.txtTotalSteps) })
        }
    }

    @Test
    fun weekOfADateRunsMondayToSunday() {
        // A Sunday closes the week that began the Monday before, across a year's end.
        assertEquals(listOf("2025-12-29", "2025-12-30", "2025-12-31", "2026-01-01", "2026-01-02", "2026-01-03", "2026-01-04"),
            Util.getSpecificWeekFromDate("2026-01-04", isFullDate = true))
        // A Monday is the first day of its own week.
        assertEquals(listOf("02/03/2026", "08/03/2026"), Util.getSpecificWeekFromDate("02/03/2026", isFullDate = false).let { listOf(it.first(), it.last()) })
        // A Thursday looks back to Monday and ahead to Sunday, across the end of February.
        assertEquals(listOf("23/02/2026", "01/03/2026"), Util.getSpecificWeekFromDate("26/02/2026", isFullDate = false).let { listOf(it.first(), it.last()) })
        // Input that cannot be parsed gives an empty list, not an exception.
        assertEquals(emptyList<String>(), Util.getSpecificWeekFromDate("not a date", isFullDate = true))
    }

    @Test
    fun historyWithNoRowsShowsNoData() {
        Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }
        tapNav(1)
        val history = page<HistoryFragment>().requireView()
        // With no rows, only the no-data view shows. The list and the delete button are hidden.
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.llNoDataFound).visibility)
        assertEquals(View.GONE, history.findViewById<View>(R.id.rvHistoryParent).visibility)
        assertEquals(View.GONE, history.findViewById<View>(R.id.imgDeleteDone).visibility)
    }
}
