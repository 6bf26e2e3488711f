/*
 * Robolectric tests that take MainActivity's profile tab through Google sign-in, backup to the
 * cloud store, a repeat sync, a restore after the local database and preferences are wiped, and
 * sign-out. The helpers build one path: profileTab launches MainActivity and opens the tab, signIn
 * answers the sign-in activity the tab starts, and cloud reads one collection under the signed-in
 * user. localRows and nothingToSync read the local DataHelper tables back. Each test starts signed
 * out, and every activity started through launchMain is torn down afterwards. The main looper has
 * to be idled after each click or result so that queued callbacks and Firestore listeners run
 * before anything is asserted.
 */
package com.example.steptrackerpedometer

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.fragment.ProfileFragment
import com.example.steptrackerpedometer.trackerservice.SensorListener
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/** Backup and restore through the cloud database (issue 13): the profile tab's backup row. */
@RunWith(RobolectricTestRunner::class)
class BackupSyncTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val db = DataHelper(ctx)
    /**
     * Each test instance gets its own random account id, and the email asserted after sign-in is
     * built from it.
     */
    private val account = "acct-" + UUID.randomUUID()

    // yesterday and the day before, in the app's two date forms (no row for today: the next sync pulls again)
    private val days = (1..2).map { back ->
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -back) }
        // Each entry is a pair of the dd/MM/yyyy date the rows are keyed by and the yyyy-MM-dd
        // form used in their timestamps; index 0 is yesterday and index 1 the day before.
        SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.time) to SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.time)
    }

    @Before
    fun signedOut() {
        // Every test starts without a Firebase session, and idling lets any callbacks queued by
        // the sign-out run first.
        FirebaseAuth.getInstance().signOut()
        idle()
    }

    // activities stay registered with the process-held sign-in until stopped
    private val launched = ArrayList<ActivityController<MainActivity>>()

    /**
     * Only controllers not yet destroyed are torn down, because several tests destroy their
     * activity themselves before launching another.
     */
    @After
    fun stopActivities() = launched.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    /**
     * setup() takes the activity through create, start and resume, and the controller is recorded
     * so that stopActivities can end it.
     */
    private fun launchMain() = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched.add(it) }

    /**
     * Within this class this member takes precedence over the top-level idle(), so it waits one
     * second rather than four.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun profileTab(): Pair<ActivityController<MainActivity>, View> {
        val controller = launchMain()
        // Clicks the child at index 2 of nav_view, which must show a ProfileFragment, or first()
        // below throws.
        controller.get().findViewById<ViewGroup>(R.id.nav_view).getChildAt(2).performClick()
        idle()
        // Drops the activities started during launch, so that the next started-for-result activity
        // read by signIn is the sign-in screen.
        shadowOf(controller.get()).clearNextStartedActivities()
        val fragment = controller.get().supportFragmentManager.fragments.first { it is ProfileFragment }
        return controller to fragment.requireView()
    }

    /** Taps the backup row and hands the Google account back as the sign-in screen would. */
    private fun signIn(activity: Activity, tab: View) {
        tab.findViewById<View>(R.id.llBackupAndRestore).performClick()
        // The sign-in intent the tab started; it is null if the click started nothing, and then
        // the next line fails.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // Returns RESULT_OK with the account id and an email derived from it, and the tab is then
        // expected to show that email.
        shadowOf(activity).receiveResult(
            signIn.intent, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_ID, account).putExtra(GoogleSignIn.EXTRA_EMAIL, "$account@example.com")
        )
        idle()
    }

    private fun cloud(collection: String): List<Map<*, *>> {
        // The cloud documents sit under Users/<uid>/<collection>, so this needs a signed-in user
        // and throws otherwise.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        var docs: List<Map<*, *>> = emptyList()
        // The get() completes asynchronously: docs is only filled if the success listener runs
        // during idle(), and otherwise the empty list is returned.
        FirebaseFirestore.getInstance().collection("Users").document(uid).collection(collection).get()
            .addOnSuccessListener { docs = it.toObjects(Map::class.java) }
        idle()
        return docs
    }

    /**
     * Five lists in the same order as tables: daily steps, hourly steps, daily water, hourly water
     * and sleep; the two whole-table lists are sorted so that query order can't change the
     * comparison.
     */
    private fun localRows() = listOf(
        db.getStepsData(true, "").map { "${it.date} ${it.steps}" }.sorted(),
        days.flatMap { db.getHourlyAllDataDateWise(it.first) }.map { "${it.date} ${it.time} ${it.steps}" },
        days.map { db.getWaterDataDateWise(it.first) }.map { "${it.date} ${it.totalGlass} ${it.target}" },
        days.flatMap { db.getHourlyWaterAllDataDateWise(it.first) }.map { "${it.date} ${it.time} ${it.waterCount}" },
        db.getSleepData(true, "").map { "${it.date} ${it.bedTime} ${it.wakeUpTime} ${it.totalTime}" }.sorted()
    )

    /**
     * True only when all five sync queries return no rows, that is, when nothing is left pending
     * upload.
     */
    private fun nothingToSync() = db.getStepsData(true, "", true).isEmpty() && db.getHourlyDataForSync().isEmpty() &&
        db.getWaterDataForSync(false, "").isEmpty() && db.getWaterHourlyDataForSync(true).isEmpty() &&
        db.getSleepDataForSync().isEmpty()

    /** A day's rows as the step service, the water and the sleep screens write them: pending. */
    private fun addRows(i: Int) {
        val (date, ymd) = days[i]
        // Day 0 gets 1200 steps and day 1 gets 3400; the distance and calories scale from that
        // count.
        val steps = 1200 + 2200 * i
        db.addUpdateDailySteps(steps, steps * 0.04, steps * 0.0007, "0:12", date, "$ymd 10:15:00", false, Constant.STATUS_SYNC_PENDING, steps)
        db.addUpdateHourlySteps(steps, "10 am", date, "$ymd 10:15:00", false, steps * 0.0007, steps * 0.04, "00:12", Constant.STATUS_SYNC_PENDING)
        // Day 0 gets 3 glasses (750 ml) and day 1 gets 4 glasses (1000 ml), both against a target
        // of 8.
        db.addUpdateWaterGlassMl(3 + i, (3 + i) * 250, date, "$ymd 11:00:00", false, Constant.STATUS_SYNC_PENDING, 8)
        db.addUpdateHourlyWaterData(3 + i, "11 am", date, "$ymd 11:20:00", false, Constant.STATUS_SYNC_PENDING)
        // Bed times differ per day ("11:0:pm", "11:1:pm"), and so do the totals ("07:59",
        // "07:58"), so each restored sleep row can be told apart.
        db.addUpdateDailySleepData(date, "7:0:am", "11:$i:pm", "07:5${9 - i}", "$ymd 07:00:00", false, Constant.STATUS_SYNC_PENDING)
    }

    /** A fresh install: no database, no prefs, no session; the cloud store stays. */
    private fun freshInstall() {
        FirebaseAuth.getInstance().signOut()
        // Only the local database and the default preferences are removed; the Firestore documents
        // written before are kept for the restore.
        ctx.deleteDatabase("steptracker.db")
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().clear().commit()
    }

    /**
     * The cloud collection names, listed in the same order as the lists returned by localRows.
     */
    private val tables = listOf("dailyRecords", "hourlyRecords", Constant.TABLE_WATER_RECORD, Constant.TABLE_HOURLY_WATER, Constant.TABLE_SLEEP_RECORD)

    /** A second sync pushes nothing new and brings no row twice. */
    private fun secondSync(tab: View, cloudRows: List<List<Map<*, *>>>, rows: List<List<String>>) {
        assertTrue(nothingToSync())
        val toasts = ShadowToast.shownToastCount()
        tab.findViewById<View>(R.id.imgSyncData).performClick()
        idle()
        // Exactly one new toast, the success one, must appear for the sync.
        assertEquals(1, ShadowToast.shownToastCount() - toasts)
        assertEquals(ctx.getString(R.string.sync_successfully), ShadowToast.getTextOfLatestToast())
        // Cloud and local data must be unchanged by the second sync, which shows that no document
        // was uploaded again and no row was pulled twice.
        assertEquals(cloudRows, tables.map { cloud(it) })
        assertEquals(rows, localRows())
    }

    @Test
    fun backupThenRestoreOnFreshInstall() {
        Util.setPref(ctx, "SELECTED_GENDER", "Female")
        Util.setPref(ctx, "SELECTED_WEIGHT_NUMBER", 62)
        Util.setPref(ctx, "SELECTED_UNIT_KG", false)
        Util.setPref(ctx, "SELECTED_FIST_DAY", "Monday")
        Util.setDailyGoals(ctx, 12000)
        // Two pending days in every table, plus profile preferences that the restore has to bring
        // back.
        days.indices.forEach { addRows(it) }
        val before = localRows()

        val (first, tab) = profileTab()
        signIn(first.get(), tab)
        assertEquals("$account@example.com", tab.findViewById<TextView>(R.id.txtSyncEmail).text.toString())
        assertTrue(nothingToSync())
        assertNotEquals("", Util.getPref(ctx, "LAST_SYNC_DATE", ""))
        assertEquals("Last sync: " + Util.getLastSyncDateAndTime(ctx), tab.findViewById<TextView>(R.id.txtLastSync).text.toString())
        val cloudRows = tables.map { cloud(it) }
        // Two days per table give two documents in each collection.
        assertTrue(cloudRows.all { it.size == 2 })
        secondSync(tab, cloudRows, before)
        first.pause().stop().destroy()

        freshInstall()
        val (second, tab2) = profileTab()
        signIn(second.get(), tab2)
        // After a wipe, signing in with the same account must restore every local row and each
        // preference set above.
        assertEquals(before, localRows())
        assertEquals("Female", Util.getPref(ctx, "SELECTED_GENDER", ""))
        assertEquals(62, Util.getPref(ctx, "SELECTED_WEIGHT_NUMBER", 0))
        assertEquals(false, Util.getPref(ctx, "SELECTED_UNIT_KG", true))
        assertEquals("Monday", Util.getPref(ctx, "SELECTED_FIST_DAY", ""))
        assertEquals(12000, Util.getDailyGoals(ctx))

        secondSync(tab2, cloudRows, before)

        // sign-out through its dialog
        tab2.findViewById<View>(R.id.imgSyncMore).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the sign-out started by the dialog's positive button finish before the state is
        // checked.
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(false, Util.isLogin(ctx))
        assertEquals(ctx.getString(R.string.backup_restore), tab2.findViewById<TextView>(R.id.txtSyncEmail).text.toString())
        // the app closed and opened again: signing in again works
        second.pause().stop().destroy()
        // A new MainActivity must offer sign-in again after the sign-out.
        val (third, tab3) = profileTab()
        signIn(third.get(), tab3)
        assertEquals("$account@example.com", tab3.findViewById<TextView>(R.id.txtSyncEmail).text.toString())
    }

    @Test
    fun mainActivityAndStepServiceSyncForSignedInUser() {
        val (first, tab) = profileTab()
        signIn(first.get(), tab)
        // The account is now signed in, and that sign-in survives the activity being destroyed.
        first.pause().stop().destroy()

        // MainActivity's start syncs what was written since
        addRows(0)
        // Only starting a new MainActivity is done here: the rows of day 0 are expected to be
        // uploaded without any tap on the sync button.
        launchMain()
        idle()
        assertTrue(nothingToSync())
        // One document per collection for the single day added.
        assertEquals(List(tables.size) { 1 }, tables.map { cloud(it).size })

        // the step service runs the same sync: what its job does after its six-minute wait
        addRows(1)
        val service = Robolectric.buildService(SensorListener::class.java).create().get()
        // These two fields are set by hand before the service's private onSync is invoked through
        // reflection.
        service.dbHelper = DataHelper(service)
        service.firebaseUser = FirebaseAuth.getInstance().currentUser
        SensorListener::class.java.getDeclaredMethod("onSync").apply { isAccessible = true }.invoke(service)
        idle()
        assertTrue(nothingToSync())
        assertEquals(List(tables.size) { 2 }, tables.map { cloud(it).size })
        assertEquals(List(tables.size) { 2 }, localRows().map { it.size })
        // The two days' step counts from addRows, 1200 and 3400.
        assertEquals(listOf(1200, 3400), cloud("dailyRecords").map { (it["steps"] as Number).toInt() }.sorted())
    }

    @Test
    fun restoreAddsTheServersDayToStepsTakenBeforeSignIn() {
        val today = Util.getCurrentDate()
        val ymd = Util.getCurrentDateCustomFormat("yyyy-MM-dd")
        // Today's 1200 steps and 3 glasses are backed up by the first sign-in below.
        db.addUpdateDailySteps(1200, 48.0, 0.84, "0:12", today, "$ymd 09:00:00", false, Constant.STATUS_SYNC_PENDING, 1200)
        db.addUpdateWaterGlassMl(3, 750, today, "$ymd 11:00:00", false, Constant.STATUS_SYNC_PENDING, 8)
        val (first, tab) = profileTab()
        signIn(first.get(), tab)
        first.pause().stop().destroy()

        // reinstalled, 500 steps walked today before signing in: the day's counts are added
        freshInstall()
        db.addUpdateDailySteps(500, 20.0, 0.35, "0:05", today, "$ymd 12:00:00", false, Constant.STATUS_SYNC_PENDING, 500)
        db.addUpdateWaterGlassMl(1, 250, today, "$ymd 12:00:00", false, Constant.STATUS_SYNC_PENDING, 8)
        val (second, tab2) = profileTab()
        signIn(second.get(), tab2)
        // The 500 steps taken before signing in are added to the server's 1200, giving 1700, and
        // not replaced by it.
        assertEquals(listOf(1700), db.getStepsData(true, "").map { it.steps })
        assertEquals(listOf(1700), cloud("dailyRecords").map { (it["steps"] as Number).toInt() })
        // the glasses are added too, the day's water target stays one target
        assertEquals("4 8", db.getWaterDataDateWise(today).let { "${it.totalGlass} ${it.target}" })
        // The default of 10 would only come back if the restore had not written the water target.
        assertEquals(8, Util.getPref(ctx, "water_target", 10))
        assertTrue(nothingToSync())
    }

    @Test
    fun cancelledSignInOrNoNetworkLeavesTheUserSignedOut() {
        val (controller, tab) = profileTab()
        val activity = controller.get()
        tab.findViewById<View>(R.id.llBackupAndRestore).performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // A cancelled result carries no data.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        idle()
        tab.findViewById<View>(R.id.llBackupAndRestore).performClick()
        // An OK result whose Intent has no account extras must not sign anyone in either.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(false, Util.isLogin(ctx))
        assertEquals(ctx.getString(R.string.backup_restore), tab.findViewById<TextView>(R.id.txtSyncEmail).text.toString())

        // With no active network, tapping sync must start no sign-in activity and must show the
        // no-internet toast.
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tab.findViewById<View>(R.id.imgSyncData).performClick()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(ctx.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
    }
}
