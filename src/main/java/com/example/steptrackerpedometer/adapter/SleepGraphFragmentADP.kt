/*
 * Holds the pages and tab titles for a fragment pager, filled through addFragment before the pager
 * reads them.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

@Suppress("DEPRECATION")
class SleepGraphFragmentADP(fm: FragmentManager?, private val context: Context) :
    FragmentPagerAdapter(fm!!) {
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val titleList: ArrayList<String> = ArrayList()
    override fun getCount(): Int {
        return fragmentList.size
    }


    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }

    /**
     * Appends to both lists together, so index i always pairs one page with its title. This keeps
     * getPageTitle in range for every position below getCount.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }
}
