/*
 * Holds one reminder as Gson reads it; every field is text.
 */
package com.example.steptrackerpedometer.alarm

class ReminderTableClass {
    var rId: String = ""
    var remindTime: String = ""
    var days: String = ""
    var isActive: String = ""
}
