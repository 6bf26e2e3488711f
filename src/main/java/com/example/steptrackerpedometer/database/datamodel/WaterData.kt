/*
 * Holds one day's water target and totals, each starting at zero or empty.
 */
package com.example.steptrackerpedometer.database.datamodel

class WaterData {
    var id: Int = 0

    var date: String = ""

    var target: Int = 0

    var totalGlass: Int = 0

    var totalML: Int = 0

    var status: Int = 0

    var strDateFormat: String = ""
}
