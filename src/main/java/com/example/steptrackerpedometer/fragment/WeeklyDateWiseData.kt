/*
 * Holds a step count, a date string and a title together.
 */
package com.example.steptrackerpedometer.fragment

class WeeklyDateWiseData(var steps: Double, var date: String, var title: String)
