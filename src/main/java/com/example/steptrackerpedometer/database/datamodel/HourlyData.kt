/*
 * Holds one hourly step record as mutable fields with defaults, so an instance can be created
 * empty and filled in field by field.
 */
package com.example.steptrackerpedometer.database.datamodel

class HourlyData {
    var id: Int = 0

    var date: String = ""

    var time: String = ""

    var steps: Int = 0

    var calories: Double = 0.0

    var distance: Double = 0.0

    var status: Int = 0

    var strDateFormat: String = ""

    var deletedStepsCount: Int = 0

    var lastSyncStepData: Int = 0

    /**
     * Defaults to "00:00" rather than empty.
     */
    var totalTime: String = "00:00"

    var firestoreId: String = ""
}
