/*
 * Holds one month's step total with its date range, year, month and title.
 */
package com.example.steptrackerpedometer.fragment

class StepsDataMonthly(var startAndEndDate: String,
                       var year: String,
                       var month: String,
                       var totalSteps: Double,
                       var title: String)
