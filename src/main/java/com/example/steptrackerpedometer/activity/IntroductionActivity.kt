/*
 * Runs a three-page introduction: a pager of background images with dot tabs, a title and
 * description that change with the selected page, and one next/done button. The page-change
 * listener sets isDoneClick and the button icon, and the button's click handler reads isDoneClick
 * to either move one page forward or end the introduction. Ending it stores a preference and
 * replaces this screen with IntroProfileActivity.
 */
package com.example.steptrackerpedometer.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.ViewPagerAdapter
import com.example.steptrackerpedometer.trackerservice.Util
import com.google.android.material.tabs.TabLayout

class IntroductionActivity : BaseActivity() {
    /**
     * Built from the three images, so the pager has pages 0 to 2.
     */
    var mViewPagerAdapter: ViewPagerAdapter? = null
    var ivArrayDotsPager: Array<ImageView>? = null
    var images = intArrayOf(R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3)
    /**
     * True only while the selected page index is above 1, which with three images means the last
     * page; only the page-change listener sets it, and only the button handler reads it.
     */
    var isDoneClick = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_introduction)
        setViewPager()
    }

    private fun setViewPager() {
        // Page 0's texts are set here because the listener below only runs when a selection
        // changes, not for the page shown at start.
        findViewById<AppCompatTextView>(R.id.txtTitle).text = getString(R.string.itro_title_1)
        findViewById<AppCompatTextView>(R.id.txtDescription).text = getString(R.string.itro_desc_1)
        mViewPagerAdapter = ViewPagerAdapter(this, images, true)
        findViewById<ViewPager>(R.id.viewpagerIntro).adapter = mViewPagerAdapter
        // One dot tab is made per adapter page and moves with the pager.
        findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(findViewById<ViewPager>(R.id.viewpagerIntro))
        findViewById<ViewPager>(R.id.viewpagerIntro).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {

                // From the third page on, the button finishes the introduction
                if (position > 1) {
                    isDoneClick = true
                    findViewById<AppCompatImageView>(R.id.imgClickNextDone).setImageResource(R.drawable.ic_done_click)
                } else {
                    isDoneClick = false
                    findViewById<AppCompatImageView>(R.id.imgClickNextDone).setImageResource(R.drawable.ic_next_click)
                }

                // Any position other than 0, 1 or 2 leaves the texts unchanged.
                when (position) {
                    0 -> {
                        findViewById<AppCompatTextView>(R.id.txtTitle).text =
                            getString(R.string.itro_title_1)
                        findViewById<AppCompatTextView>(R.id.txtDescription).text =
                            getString(R.string.itro_desc_1)
                    }

                    1 -> {
                        findViewById<AppCompatTextView>(R.id.txtTitle).text =
                            getString(R.string.itro_title_2)
                        findViewById<AppCompatTextView>(R.id.txtDescription).text =
                            getString(R.string.itro_desc_2)
                    }

                    2 -> {
                        findViewById<AppCompatTextView>(R.id.txtTitle).text =
                            getString(R.string.itro_title_3)
                        findViewById<AppCompatTextView>(R.id.txtDescription).text =
                            getString(R.string.itro_desc_3)
                    }
                }
            }
        })

        findViewById<AppCompatImageView>(R.id.imgClickNextDone).setOnClickListener {
            if (isDoneClick) {
                // Stores false under "is_first_time_intro" before leaving, and finish() removes
                // this screen from the back stack.
                Util.setPref(this, "is_first_time_intro", false)
                val introIntent =
                    Intent(applicationContext, IntroProfileActivity::class.java)
                startActivity(introIntent)
                finish()
            } else {
                // Advances by one page with a smooth scroll, for example from page 1 to page 2,
                // which also switches the button to its done state.
                findViewById<ViewPager>(R.id.viewpagerIntro).setCurrentItem(getItem(1), true)
            }
        }

    }

    /**
     * Returns an index relative to the current page, for example current page 0 plus 1 gives 1.
     */
    private fun getItem(i: Int): Int {
        return findViewById<ViewPager>(R.id.viewpagerIntro).currentItem + i
    }
}
