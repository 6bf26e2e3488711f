/*
 * Holds one week entry's full date, month, day-name and formatted-date strings; every field can be
 * reassigned.
 */
package com.example.steptrackerpedometer.dataclass

class AllWeekData(
    var fullDate: String,
    var month:String,
    var strDay:String,
    var strDateFormat:String
) {

}
