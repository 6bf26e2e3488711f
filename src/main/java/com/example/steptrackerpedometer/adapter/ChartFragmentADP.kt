package com.example.steptrackerpedometer.adapter

/**
 * The chart screen's pager adapter is the same titled fragment list as the sleep graph's.
 */
typealias ChartFragmentADP = SleepGraphFragmentADP
