package com.example.steptrackerpedometer.dataclass

import android.graphics.drawable.Drawable

/**
 * Holds a Drawable, so each instance keeps that drawable referenced.
 */
class SettingsData (
    val iconName: Drawable,
    val titleName1:String,
    val titleName2:String,
    val value: String

) {

}
