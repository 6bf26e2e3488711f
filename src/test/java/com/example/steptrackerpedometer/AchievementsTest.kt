/*
 * Robolectric tests of the achievements screens, reached through the same taps a user makes on the
 * home and profile tabs. Before each test, walked seeds DataHelper with three days of steps and
 * sets the install date 21 days back; each test then opens MainActivity, clicks a view, waits, and
 * follows the started activity with the ScreenWalk helpers. Every expected medal and text is
 * derived from those seeds: today's 10,500 steps, 45 km over the days kept and 21 days since
 * install.
 */
package com.example.steptrackerpedometer

import android.app.Activity
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.steptrackerpedometer.activity.AchievementDetailActivity
import com.example.steptrackerpedometer.activity.AchievementsActivity
import com.example.steptrackerpedometer.activity.AchievementsGetActivity
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.fragment.HomeFragment
import com.example.steptrackerpedometer.fragment.ProfileFragment
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.example.steptrackerpedometer.R.drawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Issue 10: the achievements list, its detail screens and the medal screen with its share. */
@RunWith(RobolectricTestRunner::class)
class AchievementsTest : ScreenWalk() {

    private val context = RuntimeEnvironment.getApplication()

    /** [days] back from now, in the form App.initAllConfig writes. */
    private fun installedAgo(days: Int, hours: Int = 0) = Util.setPref(context, Constant.INSTALL_DATE,
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis() - (days * 24L + hours) * 3_600_000)))

    /**
     * One date in both forms addUpdateDailySteps takes, dd/MM/yyyy and the full timestamp; back =
     * 1 is yesterday at the current time of day.
     */
    private fun day(back: Int) = Calendar.getInstance().apply { add(Calendar.DATE, -back) }.let {
        SimpleDateFormat("dd/MM/yyyy", Locale.US).format(it.time) to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(it.time)
    }

    @Before
    fun walked() {
        val db = DataHelper(context)
        // Today 10,500 steps; 45 km in all; yesterday's 30,000 steps count for no daily medal; a deleted day counts for nothing.
        for ((back, steps, km, status) in listOf(listOf(0, 10500, 8, 0), listOf(1, 30000, 37, 0), listOf(2, 60000, 100, 2))) {
            val (date, full) = day(back)
            // Each list's fourth value is passed as status; the 2 on the third day marks the
            // deleted one, so only 8 + 37 = 45 km count.
            db.addUpdateDailySteps(steps, 400.0, km.toDouble(), "60", date, full, false, status, steps)
        }
        // 21 days back from now: the total-days row counts this as 21 whole days.
        installedAgo(21)
    }

    /**
     * setup drives the activity through to resumed; clearing the started-activity queue drops
     * whatever MainActivity launched on its own, so follow sees only the screen a click opens.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(context).clearNextStartedActivities() }

    private fun fromHome(): AchievementsActivity {
        val main = main()
        // The daily-goal card goes through HomeFragment.openScreen; the wait lets the navigation
        // posted by the click run before following.
        main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView().findViewById<View>(R.id.cardDailyGoal).performClick()
        idle(3500)
        return follow(main, AchievementsActivity::class.java).get()
    }

    private fun rows(list: AchievementsActivity) = laidOut(list.findViewById<RecyclerView>(R.id.rvAchievement))

    private fun image(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun detail(row: Int): AchievementDetailActivity {
        val list = fromHome()
        rows(list)[row].performClick()
        return follow(list, AchievementDetailActivity::class.java).get()
    }

    @Test
    fun homeCardAndProfileTabListThreeRowsWithTheirFirstFourMedals() {
        // From the seeds: 10,500 steps earns 5k and 10k but not 15k or 20k; 21 days earns the day
        // medals 5, 10, 15 and 20; 45 km earns 5, 10, 20 and 40 km.
        val expected = listOf(
            "Daily steps" to listOf(drawable.ic_medal_5k_daily, drawable.ic_medal_10k_daily, drawable.ic_medal_15k_daily_disable, drawable.ic_medal_20k_daily_disable),
            "Total days" to listOf(drawable.ic_medal_5day_daily, drawable.ic_medal_10day_daily, drawable.ic_medal_15day_daily, drawable.ic_medal_20day_daily),
            "Total distance" to listOf(drawable.ic_medal_5km_daily, drawable.ic_medal_10km_daily, drawable.ic_medal_20km_daily, drawable.ic_medal_40km_daily))
        val shown = rows(fromHome()).map { row ->
            row.findViewById<TextView>(R.id.txtPlanName).text.toString() to laidOut(row.findViewById<RecyclerView>(R.id.rvAchievementUnder)).map { medal ->
                // An earned medal shows its own image uncovered; the others their disabled image under the cover.
                val covered = medal.findViewById<View>(R.id.llTransparent).visibility == View.VISIBLE
                // The drawable's name ends in _disable exactly when the cover is visible, so
                // earned and shown-as-earned must agree for every medal.
                image(medal.findViewById(R.id.imgAchievementMain)).also { assertEquals(covered, context.resources.getResourceName(it).endsWith("_disable")) }
            }
        }
        assertEquals(expected, shown)

        val main = main()
        main.supportFragmentManager.fragments.first { it is ProfileFragment }.requireView().findViewById<View>(R.id.llAchievement).performClick()
        idle(3500)
        // The profile tab's entry opens the same list, so only its row count is checked.
        assertEquals(3, rows(follow(main, AchievementsActivity::class.java).get()).size)
    }

    @Test
    fun detailScreensShowTheNextMedalAndWhatRemains() {
        // Remaining is the next target minus progress: 15,000 - 10,500 = 4,500 steps, 40 - 21 = 19
        // days, 80 - 45 = 35 km.
        val expected = listOf(
            Triple("Daily steps", R.drawable.ic_medal_15k_daily, "4500 steps left to reach 15k"),
            Triple("Total days", R.drawable.ic_medal_40day_daily, "19 days left to reach 40 days"),
            Triple("Total distance", R.drawable.ic_medal_80km_daily, "35 km left to reach 80 km"))
        expected.forEachIndexed { row, (title, medal, remains) ->
            val screen = detail(row)
            assertEquals(title, screen.findViewById<TextView>(R.id.txtTitle).text.toString())
            assertEquals(medal, image(screen.findViewById(R.id.imgCurrentMedal)))
            assertEquals(remains, screen.findViewById<TextView>(R.id.txtTotalDesc).text.toString())
        }
    }

    @Test
    fun anEarnedMedalOpensItsScreenAndSharesItAndOneNotEarnedOpensNothing() {
        // Grid positions follow the medal order: index 2 is 15k, not earned, and index 1 is 10k,
        // earned.
        val screen = detail(0)
        val grid = laidOut(screen.findViewById<GridView>(R.id.gridDailyGoals))
        grid[2].findViewById<View>(R.id.medalCard).performClick()
        assertNull(shadowOf(screen).nextStartedActivity)

        grid[1].findViewById<View>(R.id.medalCard).performClick()
        val got = follow(screen, AchievementsGetActivity::class.java).get()
        assertEquals("Congratulations! You reached 10k Steps!", got.findViewById<TextView>(R.id.txtMessage).text.toString())
        assertEquals(R.drawable.ic_medal_10k_daily, image(got.findViewById(R.id.imgSelectedAchievement)))
        assertSharesImage(got, R.id.imgAllShare)
    }

    @Test
    fun totalDaysCountWholeDaysSinceInstallAndNeverBelowZero() {
        // 20 days and 23 hours round down to 20 whole days: 40 - 20 = 20 left.
        installedAgo(20, 23)
        assertEquals("20 days left to reach 40 days", detail(1).findViewById<TextView>(R.id.txtTotalDesc).text.toString())
        // An install date three days ahead counts as 0 days, so all 5 days of the first medal
        // remain and that medal is shown as the next one.
        installedAgo(-3)
        val screen = detail(1)
        assertEquals("5 days left to reach 5 days", screen.findViewById<TextView>(R.id.txtTotalDesc).text.toString())
        assertEquals(R.drawable.ic_medal_5day_daily, image(screen.findViewById(R.id.imgCurrentMedal)))
    }
}
