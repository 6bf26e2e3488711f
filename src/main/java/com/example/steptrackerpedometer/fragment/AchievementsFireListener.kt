/*
 * Opens AchievementsActivity when fireScreen is called, starting it from the given
 * ProfileFragment; requireContext throws if that fragment is not attached at that moment.
 */
package com.example.steptrackerpedometer.fragment

import android.content.Intent

import com.example.steptrackerpedometer.activity.AchievementsActivity
import com.example.steptrackerpedometer.interfaces.FireADS

class AchievementsFireListener(private val fragment: ProfileFragment) : FireADS {
    override fun fireScreen() {
        val intent = Intent(fragment.requireContext(), AchievementsActivity::class.java)
        fragment.startActivity(intent)
    }
}
