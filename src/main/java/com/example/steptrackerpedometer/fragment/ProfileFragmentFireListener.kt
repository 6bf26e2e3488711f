package com.example.steptrackerpedometer.fragment

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.interfaces.FireADS

class ProfileFragmentFireListener(private val fragment: ProfileFragment) : FireADS {
    override fun fireScreen() {
        // Throws if the fragment's activityClickListener was never set.
        fragment.activityClickListener!!.onClick(fragment.getString(R.string.profile))
    }
}
