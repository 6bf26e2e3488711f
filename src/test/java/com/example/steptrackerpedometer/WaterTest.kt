/*
 * Robolectric tests of the water feature: they drive real activities by clicking their views, then
 * check what the screens show and what DataHelper and the water_target preference hold for
 * Util.getCurrentDate(). A screen that one activity opens is built from the intent its shadow
 * recorded, so each test follows the path of the user's clicks. The reminder test fires the
 * scheduled alarm's PendingIntent itself and reads the posted notification from
 * NotificationManager's shadow.
 */
package com.example.steptrackerpedometer

import android.app.AlarmManager
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.activity.ChartDetailActivity
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.activity.SetWaterTargetActivity
import com.example.steptrackerpedometer.activity.WaterTrackerActivity
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.watertracker.DrinkNotificationReceiver
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Water (issue 8): glasses, the target and the drink reminder. */
@RunWith(RobolectricTestRunner::class)
class WaterTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val db = DataHelper(ctx)
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun plusAndMinusStoreGlassesInTheDayAndHourRows() {
        val water = Robolectric.buildActivity(WaterTrackerActivity::class.java).setup().get()
        val screen = water.window.decorView
        // Minus on a day with no glasses must leave the shown count at 0 and today's row with id
        // 0.
        water.findViewById<View>(R.id.imgMinus).performClick()
        assertEquals("0", text(screen, R.id.txtValueWater))
        assertEquals(0, db.getWaterDataDateWise(Util.getCurrentDate()).id)

        // Three plus and one minus give 2 glasses; at 250 ml a glass that is the 500 ml checked
        // below.
        repeat(3) { water.findViewById<View>(R.id.imgPlus).performClick() }
        water.findViewById<View>(R.id.imgMinus).performClick()
        assertEquals("2", text(screen, R.id.txtValueWater))
        // With no water_target set in this test, the screen shows a target of 10.
        assertEquals("/10 glasses(500 ml)", text(screen, R.id.txtTotalGlassWithMl))
        val day = db.getWaterDataDateWise(Util.getCurrentDate())
        assertEquals(2 to 500, day.totalGlass to day.totalML)
        // The last of today's hourly rows must carry the same 2 glasses as the day row.
        assertEquals(2, db.getHourlyWaterAllDataDateWise(Util.getCurrentDate()).last().waterCount)
    }

    @Test
    fun targetSetOnTheTargetScreenIsWhatWaterScreenAndChartsUse() {
        // Set before the screen is built, so that both screens start from 8.
        Util.setPref(ctx, "water_target", 8)
        val controller = Robolectric.buildActivity(WaterTrackerActivity::class.java).setup()
        val water = controller.get()
        water.findViewById<View>(R.id.btnSetTarget).performClick()
        val target = Robolectric.buildActivity(SetWaterTargetActivity::class.java, shadowOf(water).nextStartedActivity).setup().get()
        assertEquals("8", text(target.window.decorView, R.id.txtTotalTarget))
        // 8 plus two clicks is 10, which must be stored at once in the preference and in today's
        // day row.
        repeat(2) { target.findViewById<View>(R.id.imgPlus).performClick() }
        assertEquals("10", text(target.window.decorView, R.id.txtTotalTarget))
        assertEquals(10, Util.getPref(ctx, "water_target", 0))
        assertEquals(10, db.getWaterDataDateWise(Util.getCurrentDate()).target)

        // Pause and resume, as on returning from the target screen, before the water screen is
        // used with target 10.
        controller.pause().resume()
        water.findViewById<View>(R.id.imgPlus).performClick()
        assertEquals("/10 glasses(250 ml)", text(water.window.decorView, R.id.txtTotalGlassWithMl))
        water.findViewById<View>(R.id.imgWaterGraph).performClick()
        val chart = Robolectric.buildActivity(ChartDetailActivity::class.java, shadowOf(water).nextStartedActivity).setup().get()
        assertEquals(3, chart.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // One glass against target 10: the first tab's total reads 1, and the third tab's ring
        // stands at 1 of 10.
        assertEquals("1 glasses", text(page(chart, 0), R.id.txtTodayTotalVal))
        val ring = todayRing(page(chart, 2))
        assertEquals(1f to 10f, ring.progress to ring.progressMax)
    }

    @Test
    fun targetScreenOpenedFromTheWeekChartSetsTodaysTarget() {
        // The week and month charts open it with no date.
        Util.setPref(ctx, "water_target", 8)
        val target = Robolectric.buildActivity(SetWaterTargetActivity::class.java).setup().get()
        assertEquals("8", text(target.window.decorView, R.id.txtTotalTarget))
        target.findViewById<View>(R.id.imgPlus).performClick()
        assertEquals(9, Util.getPref(ctx, "water_target", 0))
        assertEquals(9, db.getWaterDataDateWise(Util.getCurrentDate()).target)
    }

    @Test
    fun waterSwitchSchedulesTheReminderWhoseFiringPostsTheNotification() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 2 of the pager holds switchWaterDrink; idling lets its view be created before it is
        // looked up.
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        idle()
        val switch = main.findViewById<SwitchCompat>(R.id.switchWaterDrink)
        switch.performClick()
        val alarms = shadowOf(main.getSystemService(AlarmManager::class.java))
        // Turning the switch on must schedule exactly one alarm, repeating every two hours.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_HOUR * 2, alarm.interval)
        assertEquals(DrinkNotificationReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // Sending the alarm's PendingIntent fires it as the AlarmManager would, and this must post
        // exactly one notification.
        alarm.operation!!.send()
        idle()
        val posted = shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(ctx.getString(R.string.drink_water_reminder), posted.extras.getString("android.text"))
        assertTrue(switch.isChecked)

        // Turning the switch off again must cancel the alarm, leaving none scheduled.
        switch.performClick()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
