/*
 * Holds one step record, with several step counters kept beside the totals, as mutable fields with
 * defaults so it can be created empty.
 */
package com.example.steptrackerpedometer.database.datamodel

class StepsData {
    var id: Int = 0

    var date: String = ""

    /**
     * Defaults to "0:0", not to an empty string.
     */
    var time: String = "0:0"

    var steps: Int = 0

    var calories: Double = 0.0

    var distance: Double = 0.0

    var status: Int = 0

    var strDateFormat: String = ""

    var extraSteps: Int = 0

    var deletedStepsCount: Int = 0

    var lastStopSteps: Int = 0

    var eventSteps: Int = 0

    var lastSyncStepData: Int = 0

    var firestoreId: String = ""

    var createDate: Int = 0
}
