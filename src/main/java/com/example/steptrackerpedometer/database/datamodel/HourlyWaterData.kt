/*
 * Holds one timed water entry; every field starts at zero or empty.
 */
package com.example.steptrackerpedometer.database.datamodel

class HourlyWaterData {
    var id: Int = 0

    var date: String = ""

    var time: String = ""

    var waterCount: Int = 0

    var status: Int = 0

    var strDateFormat: String = ""
}
