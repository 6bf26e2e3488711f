/*
 * Holds one sleep record with bed, wake-up and total times and an Int sync flag.
 */
package com.example.steptrackerpedometer.database.datamodel

class SleepData {
    var id: Int = 0

    var date: String = ""

    var bedTime: String = ""

    var wakeUpTime: String = ""

    var totalTime: String = ""

    var strDateFormat: String = ""

    var isSync: Int = 0
}
