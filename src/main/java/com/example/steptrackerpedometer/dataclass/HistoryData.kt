/*
 * Carries one stored record of steps, calories, distance and time for a date, along with a start
 * and end date string.
 */
package com.example.steptrackerpedometer.dataclass

public class HistoryData(
    id:Int,
    steps :Int,
    calories: Double,
    distance: Double,
    time: Double,
    date:String,
    strDateFormat:String,
    startDate : String,
    endDate : String) {
        /**
         * The constructor parameters are plain parameters rather than properties, so each one is
         * copied into a mutable property here.
         */
        var id = id
        var steps = steps
        var calories = calories
        var distance = distance
        var time = time
        var date = date
        var strDateFormat = strDateFormat
        var startDate = startDate
        var endDate = endDate

}
