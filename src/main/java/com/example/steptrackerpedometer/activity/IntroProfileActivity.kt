/*
 * Runs a profile setup made of a ViewPager of profile pages, with a StepView progress bar kept on
 * the same index as the current page. Previous and next arrows move the pager, and each page
 * change decides which arrows, Skip and Done are visible and advances the StepView. The pages
 * leave the user's choices in class-level fields such as ProfileGenderFragment.gender.
 * getAndSetAllData reads those fields only when Done is pressed: it writes them to preferences
 * through Util, sets the daily goal and schedules a reminder alarm. Skip and Done both set
 * IS_PROFILE_INTRO_DONE and open MainActivity, but only Done saves the choices.
 */
package com.example.steptrackerpedometer.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.ProfileViewPagerADP
import com.example.steptrackerpedometer.alarm.AlarmReceiver
import com.example.steptrackerpedometer.alarm.ReminderTableClass
import com.example.steptrackerpedometer.profileIntroFrg.ProfileBirthDayFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileGenderFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileGoalFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileHeightFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileLanguageFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileReminderFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileWeightFragment
import com.example.steptrackerpedometer.trackerservice.Util
import com.google.gson.Gson
import com.shuhart.stepview.StepView
import java.util.Calendar

@Suppress("DEPRECATION")
class IntroProfileActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_profile)

        // Passing true asks for dark status-bar icons, which suit a light status-bar background.
        setLightStatusBars(window, true)
        initAdp()
        // stepsNumber(7) draws seven circles, one for each intro page index 0 to 6. The selected
        // text and step-number colours are transparent, so they do not show. commit() applies the
        // whole chain.
        findViewById<StepView>(R.id.step_view).state
            .selectedTextColor(ContextCompat.getColor(this, R.color.transparent))
            .animationType(2)
            .selectedCircleColor(ContextCompat.getColor(this, R.color.theme))
            .selectedCircleRadius(resources.getDimensionPixelSize(R.dimen.sp7))
            .doneCircleRadius(resources.getDimensionPixelSize(R.dimen.sp7))
            .selectedStepNumberColor(ContextCompat.getColor(this, R.color.transparent))
            .stepsNumber(7)
            .animationDuration(resources.getInteger(android.R.integer.config_shortAnimTime))
            .stepLineWidth(resources.getDimensionPixelSize(R.dimen.sp3))
            .textSize(resources.getDimensionPixelSize(R.dimen.sp0))
            .stepNumberTextSize(resources.getDimensionPixelSize(R.dimen.sp0))
            .nextStepLineColor(ContextCompat.getColor(this, R.color.gray))
            .commit()

        // Tapping a step only logs its index; it does not move the pager.
        findViewById<StepView>(R.id.step_view).setOnStepClickListener { step: Int ->
            Log.e("TAG", "onCreate:::Steps==>>  $step")
        }

        // Moves back one page. ViewPager clamps the requested index to its page range, so asking
        // for -1 on the first page keeps the pager on page 0.
        findViewById<AppCompatImageView>(R.id.imgPrevious).setOnClickListener(View.OnClickListener {
            findViewById<ViewPager>(R.id.profileViewpager).currentItem =
                findViewById<ViewPager>(R.id.profileViewpager).currentItem - 1
        })
        // Skip marks the intro as done without calling getAndSetAllData, so no profile choice,
        // goal or reminder alarm is saved.
        findViewById<AppCompatTextView>(R.id.txtSkip).setOnClickListener(View.OnClickListener {

            val intent = Intent(applicationContext, MainActivity::class.java)
            Util.setPref(this@IntroProfileActivity, "IS_PROFILE_INTRO_DONE", true)
            startActivity(intent)
            finish()

        })

        // Moves forward one page; an index past the last page is clamped, the same way as
        // Previous.
        findViewById<AppCompatImageView>(R.id.imgNext).setOnClickListener(View.OnClickListener {
            findViewById<ViewPager>(R.id.profileViewpager).currentItem =
                findViewById<ViewPager>(R.id.profileViewpager).currentItem + 1
        })

        // Done saves every choice and schedules the reminder, then marks the intro as done and
        // opens MainActivity. finish() removes this screen, so Back does not return to it.
        findViewById<AppCompatImageView>(R.id.imgDone).setOnClickListener(View.OnClickListener {
            getAndSetAllData()

            val intent = Intent(applicationContext, MainActivity::class.java)
            Util.setPref(this@IntroProfileActivity, "IS_PROFILE_INTRO_DONE", true)
            startActivity(intent)
            finish()
        })
    }

    private fun setLightStatusBars(window: Window, dark: Boolean) {
        WindowCompat.getInsetsController(
            window,
            window.decorView
        )?.isAppearanceLightStatusBars = dark
    }

    private fun initAdp() {
        val adp = ProfileViewPagerADP(supportFragmentManager)
        // The ViewPager keeps this many pages alive on each side of the current one, so no profile
        // page is destroyed while the user moves between steps.
        findViewById<ViewPager>(R.id.profileViewpager).offscreenPageLimit = adp.count
        findViewById<ViewPager>(R.id.profileViewpager).adapter = adp
        // The page listener is added after this line, so selecting page 0 here does not run
        // onPageSelected. The starting visibility of the arrows, Skip and Done therefore comes
        // from the layout XML.
        findViewById<ViewPager>(R.id.profileViewpager).currentItem = 0
        findViewById<ViewPager>(R.id.profileViewpager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Page 0 hides Previous, Skip and Done. Pages 1 to 5 show Previous, Skip and Next. Any
            // page from 6 on shows Done in place of Next and hides Skip. For example, moving from
            // page 5 to 6 hides Next and shows Done, and going back to 5 shows Next again. Page 0
            // does not change imgNext.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    findViewById<AppCompatImageView>(R.id.imgPrevious).visibility =
                        View.INVISIBLE
                    findViewById<AppCompatTextView>(R.id.txtSkip).visibility = View.INVISIBLE
                    findViewById<AppCompatImageView>(R.id.imgDone).visibility = View.GONE
                } else if (position < 6) {
                    findViewById<AppCompatImageView>(R.id.imgPrevious).visibility =
                        View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.txtSkip).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.imgNext).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.imgDone).visibility = View.GONE
                } else {
                    findViewById<AppCompatImageView>(R.id.imgPrevious).visibility =
                        View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.txtSkip).visibility = View.INVISIBLE
                    findViewById<AppCompatImageView>(R.id.imgNext).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.imgDone).visibility = View.VISIBLE
                }
                // go(position, true) animates the StepView to the same index as the pager, so the
                // pages and the seven steps must line up one to one.
                findViewById<StepView>(R.id.step_view).go(position, true)
                Log.e("TAG", "onPageSelected:::Position==>> $position")
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Has no checks of its own: whatever the fragments' class-level fields hold at this moment is
     * what gets stored, including values on pages the user never changed.
     */
    private fun getAndSetAllData() {
        val gender = ProfileGenderFragment.gender
        Util.setPref(this@IntroProfileActivity, "SELECTED_GENDER", gender)

        var weightNumber = ProfileWeightFragment.weightNumber
        val weightType = ProfileWeightFragment.weightType
        // Only when the pound unit was chosen is the number passed through Util.convertKgAndLbs
        // with the flag true. SELECTED_WEIGHT_TYPE still stores the unit that was chosen.
        if (weightType == getString(R.string._lbs)) {
            weightNumber = Util.convertKgAndLbs(weightNumber, true)
        }
        Util.setPref(this@IntroProfileActivity, "SELECTED_WEIGHT_NUMBER", weightNumber)
        Util.setPref(this@IntroProfileActivity, "SELECTED_WEIGHT_TYPE", weightType)

        val heightNumberCm = ProfileHeightFragment.heightNumberCm
        val heightType = ProfileHeightFragment.heightType

        Util.setPref(this@IntroProfileActivity, "SELECTED_HEIGHT_TYPE", heightType)
        // The height is always stored from the cm field, whatever heightType says.
        Util.setPref(this@IntroProfileActivity, "SELECTED_HEIGHT_NUMBER", heightNumberCm)

        val strDate = ProfileBirthDayFragment.dobDate
        val strMonth = ProfileBirthDayFragment.dobMonth
        val strYear = ProfileBirthDayFragment.dobYear

        Util.setPref(this@IntroProfileActivity, "SELECTED_DOB_DATE", strDate)
        Util.setPref(this@IntroProfileActivity, "SELECTED_DOB_MONTH", strMonth)
        Util.setPref(this@IntroProfileActivity, "SELECTED_DOB_YEAR", strYear)

        val language = ProfileLanguageFragment.language
        Util.setPref(this@IntroProfileActivity, "preference_selected_language", language)

        val goal = ProfileGoalFragment.goal
        // The goal is stored through Util.setDailyGoals rather than a direct setPref call.
        Util.setDailyGoals(this@IntroProfileActivity, goal)

        val hours = ProfileReminderFragment.hours
        val min = ProfileReminderFragment.min
        Util.setPref(this@IntroProfileActivity, "preference_selected_time_hour", hours)
        Util.setPref(this@IntroProfileActivity, "preference_selected_time_minutes", min)

        // The reminder covers all seven day numbers, which are stored joined as "1,2,3,4,5,6,7".
        val list = arrayListOf("1", "2", "3", "4", "5", "6", "7")
        var rtc = ReminderTableClass()

        // %02d pads each part to two digits; for example, hours 7 and min 5 give "07:05".
        rtc.remindTime = String.format("%02d:%02d",hours,min)
        rtc.days = list.joinToString(",")
        // isActive is stored as the text "true", not as a Boolean.
        rtc.isActive = "true"

        // Builds today's date at the chosen hour and minute, with seconds set to 0. Setting
        // DAY_OF_MONTH to the current DATE leaves the day unchanged. If that time has already
        // passed today, the Calendar still holds the earlier time.
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DATE))
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, min)
        calendar.set(Calendar.SECOND, 0)

        val alarm = AlarmReceiver()
        // The alarm is scheduled before the reminder JSON is written, and it does not depend on
        // the check below.
        alarm.setAlarm(this@IntroProfileActivity, calendar, 1)
        if (rtc.remindTime != "") {
            // Gson turns the whole ReminderTableClass into one JSON string, stored under
            // preference_selected_reminder.
            Util.setPref(this@IntroProfileActivity, "preference_selected_reminder", Gson().toJson(rtc))
        }

        Log.e(
            "TAG",
            "getAllData::::: " + gender + "  " + weightNumber + " " + weightType + "  " + heightNumberCm + "  " + heightType + "  " + language + "  " + strDate + " " + strMonth + " " + strYear + " " + goal + " " + hours + " " + min
        )
    }

}
