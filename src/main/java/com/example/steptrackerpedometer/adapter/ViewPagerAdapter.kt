/*
 * Gives a ViewPager one ImageView per drawable id in images, built when the pager asks for a page
 * and removed when it drops it. The page view doubles as the key object, so isViewFromObject
 * compares by identity and destroyItem casts the key back to a View.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

/**
 * One drawable a page. The introduction's pictures fill their page (isFullScreen); the device
 * guide's screenshots are shown whole.
 */
class ViewPagerAdapter(
    private val context: Context,
    private val images: IntArray,
    private val isFullScreen: Boolean = false
) : PagerAdapter() {

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        // CENTER_CROP fills the page and may trim the picture's edges; FIT_CENTER keeps the whole
        // picture and can leave empty bands.
        imageView.scaleType =
            if (isFullScreen) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(images[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
