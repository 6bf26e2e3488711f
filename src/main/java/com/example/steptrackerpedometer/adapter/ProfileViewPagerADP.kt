/*
 * Supplies the seven profile setup pages to a view pager in a fixed order: gender, weight, height,
 * birthday, language, goal and reminder. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
 * visible page is resumed. The state adapter may drop off-screen pages and rebuild them later by
 * calling getItem again.
 */
package com.example.steptrackerpedometer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.example.steptrackerpedometer.profileIntroFrg.ProfileBirthDayFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileGenderFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileGoalFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileHeightFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileLanguageFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileReminderFragment
import com.example.steptrackerpedometer.profileIntroFrg.ProfileWeightFragment

@Suppress("DEPRECATION")
class ProfileViewPagerADP(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Each call creates a new fragment instance. Positions outside 0 to 6 fall back to the gender
     * page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ProfileGenderFragment()
            1 -> ProfileWeightFragment()
            2 -> ProfileHeightFragment()
            3 -> ProfileBirthDayFragment()
            4 -> ProfileLanguageFragment()
            5 -> ProfileGoalFragment()
            6 -> ProfileReminderFragment()
            else -> ProfileGenderFragment()
        }
    }

    /**
     * Must equal the number of cases in getItem; raising it alone would only repeat the gender
     * page.
     */
    override fun getCount(): Int {
        return 7
    }

}
