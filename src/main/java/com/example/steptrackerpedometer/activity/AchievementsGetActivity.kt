/*
 * Shows one earned achievement whose image resource, message and target type arrive as intent
 * extras. The type string is compared with three localized labels to choose which color pair tints
 * the card and its backdrop. Four share buttons each pass the same RelativeLayout to
 * Util.createViewBitmap and differ only in the final tag string. The close button just finishes
 * the activity.
 */
package com.example.steptrackerpedometer.activity

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.trackerservice.Util

class AchievementsGetActivity : BaseActivity() {
    /**
     * Drawable resource id read from "selected_achievement_image"; it stays 0 when the extras are
     * absent.
     */
    var imageName = 0
    /**
     * Must equal the text of R.string.daily_steps, total_days or total_distance exactly for any
     * color to be applied.
     */
    var strType = ""
    var message = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_achievements_get)
        init()
    }

    private fun init() {
        // With no extras at all, the fields keep their defaults and the views keep what the layout
        // defines, but the click listeners below are still attached.
        if (intent.extras != null) {
            imageName = intent.getIntExtra("selected_achievement_image", 0)
            // The !! makes a caller that sends some extras but omits "target_type" or
            // "selected_achievement_message" crash here.
            strType = intent.getStringExtra("target_type")!!
            message = intent.getStringExtra("selected_achievement_message")!!
            findViewById<AppCompatImageView>(R.id.imgSelectedAchievement).setImageResource(imageName)
            findViewById<AppCompatTextView>(R.id.txtMessage).text = message
            if (strType == getString(R.string.daily_steps)) {
                // The card's existing background drawable is tinted with the solid color in
                // SRC_ATOP mode, and the outer layout gets the translucent variant; a type that
                // matches no branch leaves both untouched.
                findViewById<LinearLayout>(R.id.llBgColor).background.setColorFilter(resources.getColor(R.color.stepsAchive), PorterDuff.Mode.SRC_ATOP)
                findViewById<LinearLayout>(R.id.imgMainBg).setBackgroundColor(resources.getColor(R.color.stepsAchiveTrans))
            } else if (strType == getString(R.string.total_days)) {
                findViewById<LinearLayout>(R.id.llBgColor).background.setColorFilter(resources.getColor(R.color.dayAchive), PorterDuff.Mode.SRC_ATOP)
                findViewById<LinearLayout>(R.id.imgMainBg).setBackgroundColor(resources.getColor(R.color.dayAchiveTrans))
            } else if (strType == getString(R.string.total_distance)) {
                findViewById<LinearLayout>(R.id.llBgColor).background.setColorFilter(resources.getColor(R.color.kmAchive), PorterDuff.Mode.SRC_ATOP)
                findViewById<LinearLayout>(R.id.imgMainBg).setBackgroundColor(resources.getColor(R.color.kmAchiveTrans))
            }
        }

        findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener(View.OnClickListener {
            finish()
        })

        // Every share button captures the whole llMainShareAchievement container as it is
        // currently drawn, and exceptions are only printed, so a failed share gives the user no
        // feedback.
        findViewById<AppCompatImageView>(R.id.imgAllShare).setOnClickListener({
            try {
                val llMain: RelativeLayout = findViewById<RelativeLayout>(R.id.llMainShareAchievement)
                Util.createViewBitmap(llMain,
                        this@AchievementsGetActivity,
                        false,
                        "share_normal"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        findViewById<AppCompatImageView>(R.id.imgShareWp).setOnClickListener({
            try {
                val llMain: RelativeLayout = findViewById<RelativeLayout>(R.id.llMainShareAchievement)
                Util.createViewBitmap(llMain,
                        this@AchievementsGetActivity,
                        false,
                        "share_wp"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })


        findViewById<AppCompatImageView>(R.id.imgShareFB).setOnClickListener({
            try {
                val llMain: RelativeLayout = findViewById<RelativeLayout>(R.id.llMainShareAchievement)
                Util.createViewBitmap(llMain,
                        this@AchievementsGetActivity,
                        false,
                        "share_fb"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })


        findViewById<AppCompatImageView>(R.id.imgShareInsta).setOnClickListener({
            try {
                val llMain: RelativeLayout = findViewById<RelativeLayout>(R.id.llMainShareAchievement)
                Util.createViewBitmap(llMain,
                        this@AchievementsGetActivity,
                        false,
                        "share_insta"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

    }

}
