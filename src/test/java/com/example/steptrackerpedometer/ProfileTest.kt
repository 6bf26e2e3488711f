/*
 * Tests the profile tab of MainActivity, page 2 of its pager, and the screens its rows start:
 * instructions, achievements, the device guide, the mail and view intents, the history shortcut
 * and the dark-mode switch. Each test builds MainActivity, taps a bottom-navigation child and
 * idles the main looper, then reads the started intent from the activity's shadow or builds the
 * started activity from it. Static state in Constant and in AppCompatDelegate persists across
 * tests in the same process, so it is reset before each test and night mode is restored
 * afterwards. The dark-mode test also simulates a restart by destroying the activity, resetting
 * the default mode and running App.onCreate again.
 */
package com.example.steptrackerpedometer

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.activity.AchievementsActivity
import com.example.steptrackerpedometer.activity.DeviceSettingActivity
import com.example.steptrackerpedometer.activity.InstructionsActivity
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.fragment.ProfileFragment
import com.example.steptrackerpedometer.trackerservice.App
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.github.aakira.expandablelayout.ExpandableRelativeLayout
import np.com.susanthapa.curved_bottom_navigation.CurvedBottomNavigationView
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

/** Issue 11: the profile tab (page 2 of MainActivity) and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app: App = RuntimeEnvironment.getApplication() as App

    @Before
    fun reset() {
        // A static field keeps its value from earlier tests, so each test starts with the same
        // count.
        Constant.TOTAL_MAIN_COUNT = 1
        nightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @After
    fun restore() = nightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /** AppCompat keeps every activity of earlier tests (never destroyed) in a static set and would recreate them all. */
    private fun nightMode(mode: Int) {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        // With the set emptied, changing the mode recreates no stale activities; only activities
        // created afterwards take the mode.
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity as the user reaches it, on the tab tapped in the bottom navigation. */
    private fun main(tab: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each tap is followed by an idle, so the fragment of the tab has its views when the call
        // returns.
        tap(main, tab)
        return main
    }

    private fun tap(main: MainActivity, tab: Int) {
        main.findViewById<CurvedBottomNavigationView>(R.id.nav_view).getChildAt(tab).performClick()
        idle()
    }

    /**
     * The root view of the profile fragment, searched by type because the pager holds all four
     * tabs.
     */
    private fun profile(main: MainActivity) = main.supportFragmentManager.fragments.first { it is ProfileFragment }.requireView()

    private fun click(main: MainActivity, id: Int): Intent? {
        profile(main).findViewById<View>(id).performClick()
        idle()
        // Null when the click started no activity, as in the history row, which only changes the
        // pager page.
        return shadowOf(main).nextStartedActivity
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun totalsMatchTheRowsInTheChosenUnit() {
        val db = DataHelper(app)
        for ((date, steps) in listOf("01/03/2024" to 3000, "02/03/2024" to 5000)) {
            db.addUpdateDailySteps(steps, Util.getCaloriesFromStep(steps), Util.getDistanceRun(steps).toDouble(),
                Util.getTimeFromStep(steps), date, "2024-03-0${date[1]} 00:00:00", false, 0, steps)
        }
        val main = main(2)
        // The totals are the sum of both rows: 3000 + 5000 = 8000.
        assertEquals("8000", text(profile(main), R.id.txtTotalSteps))
        assertEquals("320.0", text(profile(main), R.id.txtTotalKCAL))
        assertEquals("6.24", text(profile(main), R.id.txtTotalDistance))
        assertEquals("km", text(profile(main), R.id.txtTotalDistanceUnit))

        // After the unit changes, the tab is left and shown again so that it reloads its totals.
        Util.setPref(app, "SELECTED_UNIT_KG", false)
        tap(main, 3)
        tap(main, 2)
        // The same 6.24 km in miles: 6.24 / 1.609 is about 3.88.
        assertEquals("3.88", text(profile(main), R.id.txtTotalDistance))
        assertEquals(app.getString(R.string._miles), text(profile(main), R.id.txtTotalDistanceUnit))
    }

    @Test
    fun instructionsOpenAndEachQuestionOpensAndCloses() {
        val main = main(2)
        val intent = click(main, R.id.llInstruction)!!
        assertEquals(InstructionsActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(InstructionsActivity::class.java, intent).setup().get()
        for (i in 1..8) {
            // The ids are resolved by name, so questions 1 to 8 each need llExpanded and
            // expandedLayout ids in the layout.
            val header = screen.findViewById<LinearLayout>(id("llExpanded$i"))
            val body = screen.findViewById<ExpandableRelativeLayout>(id("expandedLayout$i"))
            assertFalse(body.isShown)
            header.performClick(); idle()
            // One tap must both show and expand the body. The second tap must hide it and collapse
            // it.
            assertTrue("question $i opens", body.isShown && body.isExpanded)
            header.performClick(); idle()
            assertFalse("question $i closes", body.isShown || body.isExpanded)
        }
    }

    @Test
    fun achievementsOpenOnEveryTap() {
        val main = main(2)
        // past the 5th and 10th tap, where the ad counter resets
        repeat(11) {
            val intent = click(main, R.id.llAchievement)
            assertEquals("tap ${it + 1}", AchievementsActivity::class.java.name, intent?.component?.className)
        }
        // Building the activity from a plain intent checks that it sets up without the extras of
        // the profile row.
        Robolectric.buildActivity(AchievementsActivity::class.java, Intent(app, AchievementsActivity::class.java)).setup()
    }

    @Test
    fun historyRowSwitchesToTheHistoryTabOnEveryTap() {
        val main = main(2)
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        repeat(6) {
            // Each round returns to the profile tab first, so every tap on the row has to move the
            // pager again.
            tap(main, 2)
            assertEquals(2, pager.currentItem)
            click(main, R.id.llProfileHistory)
            assertEquals("tap ${it + 1}", 1, pager.currentItem)
        }
    }

    @Test
    fun darkModeSwitchPutsTheAppInNightModeAndBack() {
        var run = Robolectric.buildActivity(MainActivity::class.java).setup()
        tap(run.get(), 2)
        // The switch turns on night mode for the whole app, not just for this activity.
        profile(run.get()).findViewById<SwitchCompat>(R.id.switchDarkLightMode).performClick()
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(isNight(run.get()))
        // Leaving and re-showing the tab rebuilds the switch from the stored mode, which must
        // still read as checked.
        tap(run.get(), 3); tap(run.get(), 2)
        assertTrue(profile(run.get()).findViewById<SwitchCompat>(R.id.switchDarkLightMode).isChecked)

        // a restart: the process starts in the default mode and App applies the stored one
        run.pause().stop().destroy()
        nightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // The app reapplies the stored mode when it is created, so the new activity starts in
        // night mode.
        app.onCreate()
        run = Robolectric.buildActivity(MainActivity::class.java).setup()
        tap(run.get(), 2)
        assertTrue(isNight(run.get()))
        val switch = profile(run.get()).findViewById<SwitchCompat>(R.id.switchDarkLightMode)
        assertTrue(switch.isChecked)

        switch.performClick()
        idle()
        assertFalse(isNight(run.get()))
        // The default here is true, so reading false shows the off state was written.
        assertFalse(Util.getPref(app, "Ui_Mode", true))
    }

    private fun isNight(a: MainActivity) =
        a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @Test
    fun feedbackStartsAMailAndPrivacyAView() {
        val main = main(2)
        val mail = click(main, R.id.llFeedback)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The address is read from the first entry of the EXTRA_EMAIL array.
        assertEquals("support@contact.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        val privacy = click(main, R.id.llPrivacyLink)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Uri.parse("https://www.stepapp.example/privacy.htm"), privacy.data)
    }

    @Test
    fun deviceGuideShowsEachMakersPagesAndOpensTheSettings() {
        val main = main(2)
        val intent = click(main, R.id.llDeviceSetting)!!
        val guide = Robolectric.buildActivity(DeviceSettingActivity::class.java, intent).setup().get()
        val spinner = guide.findViewById<Spinner>(R.id.deviceList)
        // Sections in spinner order: the section at index i is the one shown for entry i.
        val sections = listOf("llXiomi", "llHuawei", "llSamsung", "llSamsung2", "llHtc", "llLg", "llMotorola",
            "llNokia", "llOnePlus", "llOppo", "llSony", "llGooglePixel", "llOthers")
        val buttons = listOf("btn1MiGotoSetting", "btn1HuaweiGotoSetting", "btn1SamsungGotoSetting",
            "btn1Samsung2GotoSetting", "btn1HtcGotoSetting", "btn1LgGotoSetting", "btnMotorolaGotoSetting",
            "btnNokiaGotoSetting", "btnOnePlusGotoSetting", "btnOppoGotoSetting", "btnSonyGotoSetting",
            "btnGoogleGototSetting", "btnOtherGototSetting")
        // the makers with picture pages: pager, its page count, the title it shows on the second page
        val pages = mapOf("llXiomi" to Triple("viewpager1Mi", 5, "txtTitle1Mi" to R.string.mi_1_2_title_manage_apps),
            "llHuawei" to Triple("viewpager1Huawei", 3, "txtTitle1Huawei" to R.string.huawei_1_2_title),
            "llSamsung" to Triple("viewpager1Samsung", 6, "txtTitle1Samsung" to R.string.samsung_1_2_title))
        // One spinner entry for each of the 13 sections and buttons.
        assertEquals(13, spinner.adapter.count)
        for (i in 0 until 13) {
            spinner.setSelection(i)
            idle()
            // Only the chosen section may be visible. The message names the entry and the section
            // that failed.
            for (s in sections) assertEquals("${spinner.selectedItem} $s", s == sections[i], guide.findViewById<View>(id(s)).isShown)
            pages[sections[i]]?.let { (pagerId, count, title) ->
                val pager = guide.findViewById<ViewPager>(id(pagerId))
                assertEquals(count, pager.adapter!!.count)
                // The second page is selected to check that its title comes from that page's own
                // string.
                pager.currentItem = 1
                idle()
                assertEquals(app.getString(title.second), text(guide.window.decorView, id(title.first)))
            }
            guide.findViewById<View>(id(buttons[i])).performClick()
            // Every button opens the system settings screen with the general settings action.
            assertEquals(Settings.ACTION_SETTINGS, shadowOf(guide).nextStartedActivity.action)
        }
    }

    /**
     * Resource ids by name in the app package. getIdentifier returns 0 for an unknown name.
     */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)
}
