/*
 * Describes one settings entry as an icon, two title strings and a value string, all fixed at
 * construction.
 */
package com.example.steptrackerpedometer.dataclass

import android.graphics.drawable.Drawable

class SettingsData (
    val icon: Drawable,
    val titleName1:String,
    val titleName2:String,
    val value: String

) {

}
