/*
 * Drives the first start of the app through real activities: the consent dialog on the splash
 * screen, the three introduction pages, the seven profile pages and MainActivity. Each test
 * launches the next activity from the intent the previous one started, as Android would. The main
 * looper is advanced by hand so that posted and delayed work runs. Pickers are moved through a
 * reflective call so that their change listeners fire as they would on a fling. The assertions
 * check what ends up in the preferences and in the AlarmManager shadow, including that skipping
 * stores no profile choices.
 */
package com.example.steptrackerpedometer

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.activity.IntroProfileActivity
import com.example.steptrackerpedometer.activity.IntroductionActivity
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.activity.SplashActivity
import com.example.steptrackerpedometer.fragment.HistoryFragment
import com.example.steptrackerpedometer.fragment.HomeFragment
import com.example.steptrackerpedometer.fragment.ProfileFragment
import com.example.steptrackerpedometer.fragment.SettingFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileBirthDayFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileGenderFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileGoalFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileHeightFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileLanguageFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileReminderFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileWeightFragment
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import np.com.susanthapa.curved_bottom_navigation.CurvedBottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** Issues 2 and 5: the first start, from the consent dialog through the intro pages to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The scheduled alarms that Robolectric recorded for the AlarmManager of the given context.
     */
    private fun alarms(of: Context) = shadowOf(of.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    /**
     * Runs main-looper tasks that are due within the given milliseconds. With 0, only tasks
     * already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Launches the activity [from] started, as Android would, and checks its class. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // This takes the recorded intent off the shadow's queue, so each started activity can be
        // followed once.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup() runs create, start and resume, as a normal launch would.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun splashDialog(): Pair<SplashActivity, Dialog?> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets the splash screen run its posted work before the test looks for a dialog.
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // A dialog that is not showing is returned as null, so null means no consent dialog was
        // shown.
        return splash to dialog?.takeIf { it.isShowing }
    }

    /** Scrolls a picker to [value] the way a fling does, so its listener hears of it. */
    private fun pick(picker: NumberPicker, value: Int) = ReflectionHelpers.callInstanceMethod<Any>(
        picker, "setValueInternal",
        ClassParameter.from(Int::class.javaPrimitiveType, value), ClassParameter.from(Boolean::class.javaPrimitiveType, true)
    )

    /**
     * Picker values start at minValue, so a label's index is offset by it; for example, index 4
     * with minValue 1 gives value 5. A missing label fails with the label as the message.
     */
    private fun pickLabel(picker: NumberPicker, label: String) =
        pick(picker, picker.displayedValues.indexOf(label).also { assertTrue(label, it >= 0) } + picker.minValue)

    /**
     * The root view of the first fragment of type F that the activity's fragment manager holds.
     */
    private inline fun <reified F : Fragment> FragmentActivity.page(): View =
        supportFragmentManager.fragments.first { it is F }.requireView()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun cancelEndsTheAppAndTheDialogComesBack() {
        val (splash, dialog) = splashDialog()
        dialog!!.findViewById<View>(R.id.btn_cancel).performClick()
        // Advances 2 s so that any delayed finish has run before the checks.
        idle(2000)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)

        assertFalse(dialog.isShowing)
        // No agreement was stored, so a new splash screen shows the dialog again.
        assertNotNull(splashDialog().second)
    }

    @Test
    fun agreeIntroProfileDoneOpensMainWithFourTabs() {
        val (splash, dialog) = splashDialog()
        dialog!!.findViewById<View>(R.id.diolog_permission_tips_btn_agree).performClick()
        val installDate = Util.getPref(context, Constant.INSTALL_DATE, "")!!
        val installed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(installDate)!!
        // The install date is written on agreement in the yyyy-MM-dd HH:mm:ss form and must lie
        // within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - installed.time) < 60_000)
        // Waits out the splash delay before the next activity is launched.
        idle(1500)

        // Three introduction pages: next, next, then done.
        val intro = follow(splash, IntroductionActivity::class.java)
        val introPager = intro.findViewById<ViewPager>(R.id.viewpagerIntro)
        assertEquals(3, introPager.adapter!!.count)
        // Two clicks move from page 0 to page 2, the last page. The third click further down
        // finishes the introduction.
        repeat(2) { intro.findViewById<View>(R.id.imgClickNextDone).performClick(); idle() }
        assertEquals(2, introPager.currentItem)
        assertEquals(intro.getString(R.string.itro_title_3), text(intro.window.decorView, R.id.txtTitle))
        intro.findViewById<View>(R.id.imgClickNextDone).performClick()

        // Seven profile pages.
        val profile = follow(intro, IntroProfileActivity::class.java)
        val pager = profile.findViewById<ViewPager>(R.id.profileViewpager)
        assertEquals(7, pager.adapter!!.count)
        // Every page needs a tap on next plus an idle before the following page's views are ready.
        val next = { profile.findViewById<View>(R.id.imgNext).performClick(); idle() }
        profile.page<ProfileGenderFragment>().findViewById<View>(R.id.llProfileFemale).performClick(); next()
        pick(profile.page<ProfileWeightFragment>().findViewById(R.id.pickerWeightNumber), 60); next()
        pick(profile.page<ProfileHeightFragment>().findViewById(R.id.pickerHeightNumberCm), 170); next()
        profile.page<ProfileBirthDayFragment>().let {
            pick(it.findViewById(R.id.pickerNumberDate), 12)
            pickLabel(it.findViewById(R.id.pickerNumberMonth), profile.getString(R.string.month5))
            pickLabel(it.findViewById(R.id.pickerNumberYear), "1990")
        }; next()
        pickLabel(profile.page<ProfileLanguageFragment>().findViewById(R.id.pickerLanguages), profile.getString(R.string.english_lang)); next()
        pickLabel(profile.page<ProfileGoalFragment>().findViewById(R.id.pickerStepsGoalNumber), "8000"); next()
        profile.page<ProfileReminderFragment>().let {
            pickLabel(it.findViewById(R.id.pickerReminderHours), "8")
            pickLabel(it.findViewById(R.id.pickerReminderMin), "30")
        }
        // Page 6 is the last of the seven, the only one where the done button is visible.
        assertEquals(6, pager.currentItem)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.imgDone).visibility)
        profile.findViewById<View>(R.id.imgDone).performClick()

        // The daily reminder is set for 08:30, every day.
        val alarm = alarms(profile).single()
        // One repeating alarm at daily interval, with its first trigger at exactly the picked 8
        // and 30.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(8, 30, 0), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)))
        // The reminder is stored as JSON text, so the check only looks for its time field.
        assertTrue(Util.getPref(context, "preference_selected_reminder", "")!!.contains("\"remindTime\":\"08:30\""))

        // MainActivity with its four tabs; the settings tab shows what was chosen.
        val main = follow(profile, MainActivity::class.java)
        val tabs = listOf(HomeFragment::class.java, HistoryFragment::class.java, ProfileFragment::class.java, SettingFragment::class.java)
        val nav = main.findViewById<CurvedBottomNavigationView>(R.id.nav_view)
        // One child view for each tab, and a child's index is the index of its pager page.
        assertEquals(4, nav.childCount)
        for (i in 3 downTo 0) {
            nav.getChildAt(i).performClick(); idle()
            assertEquals(i, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
            // Each tapped tab must bring its own fragment to the resumed state, not just move the
            // pager.
            assertTrue(main.supportFragmentManager.fragments.single { tabs[i].isInstance(it) }.isResumed)
        }
        val settings = main.page<SettingFragment>()
        assertEquals(
            listOf(main.getString(R.string.female), "60 kg", "170 cm", "May 12,1990", "English", "8000"),
            listOf(R.id.txtSettingGender, R.id.txtSettingWeight, R.id.txtSettingHeight, R.id.txtSettingDOB,
                R.id.txtSelectedLanguage, R.id.txtSettingStepsGoal).map { text(settings, it) }
        )
        // The steps goal picked on the goal page becomes the daily goal the app reads.
        assertEquals(8000, Util.getDailyGoals(context))

        // The next start goes straight to MainActivity.
        val (splash2, noDialog) = splashDialog()
        // After the profile is done, the splash screen shows no dialog and goes on to MainActivity
        // after its delay.
        assertNull(noDialog)
        idle(1500)
        follow(splash2, MainActivity::class.java)
    }

    @Test
    fun poundsAndFeetAreStoredAsKgAndCm() {
        val profile = Robolectric.buildActivity(IntroProfileActivity::class.java).setup().get()
        profile.page<ProfileWeightFragment>().let {
            val number = it.findViewById<NumberPicker>(R.id.pickerWeightNumber)
            pickLabel(it.findViewById(R.id.pickerWeightKgLb), profile.getString(R.string._lbs))
            // Switching the unit converts the picker's current value: 75 kg shows as 165 lbs.
            assertEquals(165, number.value) // the default 75 kg, shown in lbs
            // 150 lbs is about 68.04 kg and is stored as 68, as asserted below.
            pick(number, 150)
        }
        profile.page<ProfileHeightFragment>().let {
            pickLabel(it.findViewById(R.id.pickerHeightCmInch), profile.getString(R.string._feet_inch))
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.pickerHeightNumberFeet).visibility)
            // The feet picker is left at its value and only the inches change. The stored height
            // is converted back to whole centimetres.
            pick(it.findViewById(R.id.pickerHeightNumberInch), 10)
        }
        // Six taps on next reach page 6, where done is shown.
        repeat(6) { profile.findViewById<View>(R.id.imgNext).performClick(); idle() }
        profile.findViewById<View>(R.id.imgDone).performClick()

        assertEquals(listOf(68, 177), listOf("SELECTED_WEIGHT_NUMBER", "SELECTED_HEIGHT_NUMBER").map { Util.getPref(context, it, 0) })
        // The unit types are stored beside the numbers, while the numbers themselves are always in
        // kg and cm.
        assertEquals(listOf("lbs", "ft/in"), listOf("SELECTED_WEIGHT_TYPE", "SELECTED_HEIGHT_TYPE").map { Util.getPref(context, it, "") })
    }

    @Test
    fun storedCentimetresOpenAndSaveUnchanged() {
        // A stored value in centimetres must be shown and written back without a round trip
        // through another unit.
        Util.setPref(context, "SELECTED_HEIGHT_NUMBER", 171)
        val profile = Robolectric.buildActivity(IntroProfileActivity::class.java).setup().get()
        assertEquals(171, profile.page<ProfileHeightFragment>().findViewById<NumberPicker>(R.id.pickerHeightNumberCm).value)
        repeat(6) { profile.findViewById<View>(R.id.imgNext).performClick(); idle() }
        profile.findViewById<View>(R.id.imgDone).performClick()
        assertEquals(171, Util.getPref(context, "SELECTED_HEIGHT_NUMBER", 0))
    }

    @Test
    fun skipOpensMainAndStoresNothing() {
        val profile = Robolectric.buildActivity(IntroProfileActivity::class.java).setup().get()
        profile.page<ProfileGenderFragment>().findViewById<View>(R.id.llProfileFemale).performClick()
        profile.findViewById<View>(R.id.imgNext).performClick(); idle()
        pick(profile.page<ProfileWeightFragment>().findViewById(R.id.pickerWeightNumber), 60)
        val skip = profile.findViewById<View>(R.id.txtSkip)
        assertEquals(View.VISIBLE, skip.visibility)
        // Skip is pressed on the weight page after a gender and a weight were chosen. Neither
        // choice may be stored.
        skip.performClick()

        follow(profile, MainActivity::class.java)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context).all.keys
        // The key list is the failure message, so a failing run shows which keys were stored.
        assertFalse(prefs.toString(), prefs.any { it.startsWith("SELECTED_") || it.startsWith("preference_selected") || it == "key_set_goal" })
        assertTrue(alarms(profile).isEmpty())
        // Skipping still marks the profile introduction as done, so it is not shown again.
        assertTrue(Util.getPref(context, "IS_PROFILE_INTRO_DONE", false))
    }
}
