/*
 * Holds one achievement threshold and whether the current total reaches it.
 */
package com.example.steptrackerpedometer.activity

class AchievementCount(var count: Int, var isDone: Boolean)
