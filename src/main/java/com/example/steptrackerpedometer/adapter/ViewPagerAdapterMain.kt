/*
 * Builds MainActivity's tab pages on demand for a FragmentPagerAdapter, which keeps the fragments
 * it creates in the given FragmentManager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
 * visible tab reaches resumed, so a page's onResume runs when its tab is shown.
 */
package com.example.steptrackerpedometer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.example.steptrackerpedometer.fragment.HistoryFragment
import com.example.steptrackerpedometer.fragment.HomeFragment
import com.example.steptrackerpedometer.fragment.ProfileFragment
import com.example.steptrackerpedometer.fragment.SettingFragment

/**
 * MainActivity's four tabs, in the order of its bottom navigation menu.
 */
@Suppress("DEPRECATION")
class ViewPagerAdapterMain(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Position 3, and any position past it, yields SettingFragment; getCount keeps the pager to
     * positions 0 to 3.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> HistoryFragment()
            2 -> ProfileFragment()
            else -> SettingFragment()
        }
    }

    override fun getCount(): Int {
        return 4
    }

}
