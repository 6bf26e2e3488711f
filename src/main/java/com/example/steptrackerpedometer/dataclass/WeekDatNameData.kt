/*
 * Pairs a date string with a day-name string, and both can be reassigned after creation.
 */
package com.example.steptrackerpedometer.dataclass

class WeekDatNameData(
    var strDate: String,
    var strDay: String
) {

}
