/*
 * Holds user profile and settings as mutable fields with defaults, which gives a no-argument
 * constructor for Firestore's class mapping. The isSelectKg getter and setter are both pinned to
 * the name "isSelectKg", so the stored field keeps its is prefix when read and written.
 */
package com.example.steptrackerpedometer.database.datamodel

import com.google.firebase.firestore.PropertyName

class PreferenceData {
    var weightNumber: Int = 0

    var heightNumber: Int = 0

    var heightNumberLength: Int = 0

    // Int Values
    var hourReminder: Int = 0

    var minuteReminder: Int = 0

    var dobDate: Int = 0

    var dobYear: Int = 0

    var sensitivityNumber: Int = 0

    // Boolean Values
    @get:PropertyName("isSelectKg") @set:PropertyName("isSelectKg")
    var isSelectKg: Boolean = true

    // String Values
    var gender: String = ""

    var weightType: String = ""

    var heightType: String = ""

    var dobMonth: String = ""

    /**
     * The goal is held as text and defaults to "0" rather than empty.
     */
    var dailyGoal: String = "0"

    var firstDayOfWeek: String = ""

    var selectedReminderData: String = ""
}
