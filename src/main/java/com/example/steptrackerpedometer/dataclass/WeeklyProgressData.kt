/*
 * Holds a progress count against a daily goal; only the day name can be reassigned.
 */
package com.example.steptrackerpedometer.dataclass

class WeeklyProgressData(
    val progress: Int,
    val dailyGoal: Int,
    var dayName: String) {
}
