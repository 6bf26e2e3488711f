/*
 * Holds a month-year label and a numeric month and year, which start as an empty string and zeros.
 */
package com.example.steptrackerpedometer.fragment

class CurrentMonthYear {
    var strCurrentMonthYear: String=""
    var currentMonth=0
    var currentYear=0

}
